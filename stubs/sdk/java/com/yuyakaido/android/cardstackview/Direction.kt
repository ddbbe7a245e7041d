// Stand-in for com.yuyakaido.android:card-stack-view (not served by the registry).
package com.yuyakaido.android.cardstackview

enum class Direction { Left, Right, Top, Bottom }
