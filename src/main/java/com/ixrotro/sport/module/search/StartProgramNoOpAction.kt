/*
 * Zero-argument action that does nothing and returns Unit when invoked.
 */
package com.ixrotro.sport.module.search

internal val StartProgramNoOpAction: () -> Unit = {}
