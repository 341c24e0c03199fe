package com.google.gson.internal

/** The contact callback AppInitHandler hands to the event tracker; the tracker only keeps it. */
class dkdwsyr_2
