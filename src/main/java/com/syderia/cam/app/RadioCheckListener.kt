package com.syderia.cam.app

/** The event tracker's listener set by AppInitHandler; the tracker only keeps it. */
class RadioCheckListener
