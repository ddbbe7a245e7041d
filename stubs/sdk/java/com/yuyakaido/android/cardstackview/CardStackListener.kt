// Stand-in for com.yuyakaido.android:card-stack-view (not served by the registry): the card
// events, with the members the app implements.
package com.yuyakaido.android.cardstackview

import android.view.View

interface CardStackListener {
    fun onCardDragging(direction: Direction, ratio: Float)
    fun onCardSwiped(direction: Direction)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View, position: Int)
    fun onCardDisappeared(view: View, position: Int)
}
