/*
 * Four required non-null strings, with property names kept capitalised exactly as declared.
 */
package com.quadatro.blessedgoods.bean

data class Trace(val AcceptStation: String, val AcceptTime: String, val Action: String, val Location: String)
