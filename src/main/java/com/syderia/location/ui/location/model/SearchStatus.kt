package com.syderia.location.ui.location.model

/**
 * Search Status
 * 
 * Records the current search status (Idle/Searching)
 */
sealed class SearchStatus {
    /**
     * Idle state: Not currently searching
     */
    object Idle : SearchStatus()
    
    /**
     * Searching: A search is in progress
     */
    object Searching : SearchStatus()
}
