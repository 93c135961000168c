/*
 * Shows one route's type name taken from the arguments and reports that route and its position to
 * the hosting context. onAttach casts the context to RoutePlayListener, so a host that does not
 * implement it throws a ClassCastException on attach. initViews reads the arguments first, because
 * route and position are set only there.
 */
package com.tt.travel_and.route.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.common.fragment.RootFragment;
import com.tt.travel_and.common.widget.CircleImageView;
import com.tt.travel_and.route.bean.RouteBean;

public class RoutePlayFragment extends RootFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_play;
    }

    @BindView(R.id.ll_route_trip_all)
    LinearLayout mLlRouteTripAll;
    @BindView(R.id.tv_route_trip_type)
    TextView mTvRouteTripType;
    @BindView(R.id.iv_route_trip_type)
    CircleImageView mIvRouteTripType;
    @BindView(R.id.tv_route_trip_money)
    TextView mTvRouteTripMoney;

    private RoutePlayListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException unless the host implements RoutePlayListener.
        listener = (RoutePlayListener) context;
    }

    @Override
    protected void initViews() {
        initThrowLayout();
        // The arguments must hold a RouteBean under "routeData", or this line throws a
        // NullPointerException.
        mTvRouteTripType.setText(route.getRouteTypeName());
        if (listener != null) {
            listener.onRouteComplete(route, position);
        }
    }

        private RouteBean route;
        private int position;

    private void initThrowLayout() {
        Bundle bundle = getArguments();
        route = (RouteBean) bundle.getSerializable("routeData");
        // Defaults to 0 when the arguments have no "position" entry.
        position = bundle.getInt("position", 0);
    }

    @OnClick(R.id.ll_route_trip_all)
    public void clickRouteTripAll(View view) {
    }

    /**
     * Told the route and its position each time initViews runs.
     */
    public interface RoutePlayListener {
        void onRouteComplete(RouteBean route, int position);
    }
}
