package com.livedata

import com.z1.E

/** A state that observers see the latest of. */
class StateLiveData : E()

/** Events posted to the observers of a screen. */
class EventLiveData : E()
