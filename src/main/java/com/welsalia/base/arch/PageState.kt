package com.welsalia.base.arch

/**
 * The state of a page as a view model reports it: loading, showing its content, or failed.
 */
enum class PageState { LOADING, CONTENT, ERROR }
