/*
 * Defines two private string keys, param1 and param2, visible only within this file.
 */
package com.renralin.utapao.ui

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
