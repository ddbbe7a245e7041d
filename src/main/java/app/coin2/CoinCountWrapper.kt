package app.coin2

import coin.CoinViewState.CoinState

object CoinCountWrapper : iu.i_2<Int, CoinState> {
    /**
     * There is no range check, so zero or any Int passes through unchanged.
     */
    override fun apply(t: Int): CoinState = CoinState(t)
}
