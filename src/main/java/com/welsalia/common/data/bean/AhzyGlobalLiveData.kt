package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/**
 * App-wide live state of the maker's framework. [AhzyUserLiveData] holds the signed-in user, null
 * while nobody is signed in.
 */
object AhzyGlobalLiveData {
    /**
     * Created with no value, so value reads null until a user is set.
     */
    val AhzyUserLiveData = MutableLiveData<User>()
}
