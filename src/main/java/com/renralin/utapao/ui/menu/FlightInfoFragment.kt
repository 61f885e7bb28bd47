/*
 * Declares only an argument key constant that is private to this file.
 */
package com.renralin.utapao.ui.menu

private const val ARG_PARAM1 = "param1"
