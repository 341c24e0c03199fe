package com.tools.pay

/** Run when the login dialog's flow is agreed to. */
typealias PayDialogListener = () -> Unit
