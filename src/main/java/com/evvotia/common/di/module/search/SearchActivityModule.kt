/*
 * Declares an empty interface with no members.
 */
package com.evvotia.common.di.module.search

interface SearchActivityModule
