package app.extensions

/**
 * Callbacks the LiveData observer adapters (ObserverAdapterH … M) forward each value to.
 */
interface ObserverCallbackH : (Any?) -> Unit

interface ObserverCallbackI : (Any?) -> Unit

interface ObserverCallbackJ : (Any?) -> Unit

interface ObserverCallbackK : (Any?) -> Unit

interface ObserverCallbackL : (Any?) -> Unit

interface ObserverCallbackM : (Any?) -> Unit

/**
 * Callback PredicateAdapter tests each value with.
 */
interface PredicateCallback : (Any?) -> Boolean
