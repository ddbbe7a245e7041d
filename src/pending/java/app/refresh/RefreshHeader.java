/*
 * Contract for a header view driven by SmartRefreshLayout, which is attached to and detached from
 * a layout provider along with its height and maximum drag height. The layout feeds it pull
 * progress and drag finish, and calls it when a refresh finishes. It also exposes its view,
 * spinner style, readiness and primary colors, and is given an animator to start with an offset
 * and duration.
 */
package app.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fs.c_2;
import hs.f_2;

public interface RefreshHeader extends f_2 {
    void attachKernel(RefreshLayoutProvider kernel, int height, int maxDragHeight);

    int onRefreshFinish(SmartRefreshLayout refreshLayout, boolean success);

    boolean isReady();

    void detachKernel(RefreshLayoutProvider kernel, int height, int maxDragHeight);

    c_2 getSpinnerStyle();

    View getView();

    void setPrimaryColors(int... colors);

    void onFinishDrag(boolean success, float percent, int offset, int height, int maxDragHeight);

    void updatePullProgress(float percent, int offset, int height);

    void startAnimation(SmartRefreshLayout.h_2 animator, int offset, int duration);
}
