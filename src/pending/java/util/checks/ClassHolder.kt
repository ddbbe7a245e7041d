/*
 * Extends c_2 with a method that returns an associated Java class.
 */
package util.checks

import zv.c_2

interface ClassHolder : c_2 {
  fun jClass(): Class<*>
}
