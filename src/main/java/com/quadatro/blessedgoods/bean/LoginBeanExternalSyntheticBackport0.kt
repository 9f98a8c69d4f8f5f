/*
 * Declares an empty class with no fields, methods or state.
 */
package com.quadatro.blessedgoods.bean

class LoginBeanExternalSyntheticBackport0 {
}
