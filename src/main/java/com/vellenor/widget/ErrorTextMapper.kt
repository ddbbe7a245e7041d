/*
 * Maps each input string to a Value whose state is Error with the fixed errorText, keeping the
 * string as its text.
 */
package com.vellenor.widget

import io.reactivex.rxjava3.functions.Function

class ErrorTextMapper(private val errorText: String) : Function<String, VellenorEditText.Value> {

  override fun apply(t: String): VellenorEditText.Value {
    return VellenorEditText.Value(VellenorEditText.State.Error(errorText), t)
  }
}
