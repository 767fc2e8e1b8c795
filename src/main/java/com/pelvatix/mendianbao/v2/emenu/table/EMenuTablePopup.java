/*
 * Shows a full-height, focusable popup holding a table grid, loads categorized table status
 * through a use case, and reports the tapped table to a listener before closing. The constructor
 * inflates the layout, then init registers on the default EventBus, wires the grid and starts the
 * first load. Every load, whether the first one, the grid's refresh callback or an
 * EMenuTabRefreshEvent, runs through a new TableObserver that toggles the grid's loading state and
 * fills it. dismiss disposes the use case and unregisters from the bus, so the popup stays
 * subscribed from construction until it is dismissed.
 */
package com.pelvatix.mendianbao.v2.emenu.table;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.GetCategorizedTableStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.emenu.event.EMenuTabRefreshEvent;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.placeorder.table.tablegrid.TableGrid;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EMenuTablePopup extends PopupWindow {

    private static final String LOG_TAG = EMenuTablePopup.class.getSimpleName();

    private TextView mTitle;
    private Button mBtnClose;
    private TableGrid mTgTable;
    private Context mContext;

    private GetCategorizedTableStatusUseCase mGetTableUseCase;

    private OnTableSelectListener mListener;
    private EventBus mEventBus;

    public EMenuTablePopup(Context context) {
        super(context);
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width comes from size.y, the display's height in pixels, while the height fills the
        // parent.
        setWidth(size.y);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with no parent view because the popup window hosts the content view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_emenu_table, null);
        setContentView(view);

        mTitle = view.findViewById(R.id.tv_emenu_table_title);
        mBtnClose = view.findViewById(R.id.btn_emenu_table_close);
        mTgTable = view.findViewById(R.id.tg_emenu_table);

        // Outside touches do not dismiss the popup, and being focusable lets it take input focus.
        setOutsideTouchable(false);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        this.mContext = context;
        // One use case instance per popup, reused by every load and disposed in dismiss.
        mGetTableUseCase = App.getMdbService().create(GetCategorizedTableStatusUseCase.class);
        // init has to run last, because it starts a load that writes into mTgTable and uses
        // mGetTableUseCase, and both must already be assigned.
        init();
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    @Override
    public void dismiss() {
        // Disposing first keeps a pending load from updating the grid after close, and
        // unregistering stops later refresh events from reaching a closed popup.
        mGetTableUseCase.dispose();
        mEventBus.unregister(this);
        super.dismiss();
    }

    public void setOnTableSelectListener(OnTableSelectListener listener) {
        mListener = listener;
    }

    private void init() {
        initEventBus();
        mBtnClose.setOnClickListener(v -> dismiss());

        mTgTable.setTableListener(new TableGrid.TableListener() {
            @Override
            public void onRefresh() {
                mGetTableUseCase.execute(new TableObserver(), null);
            }

            @Override
            public void onTableSelect(TableStatusModel table) {
                // The listener gets the table before dismiss runs, so it sees the choice while the
                // popup is still showing.
                notifyTableSelect(table);
                dismiss();
            }

            // A double select is deliberately ignored; the single select has already closed the
            // popup.
            @Override
            public void onTableDoubleSelect(TableStatusModel table) {

            }
        });

        mGetTableUseCase.execute(new TableObserver(), null);
    }

    private void notifyTableSelect(TableStatusModel table) {
        if (mListener != null) {
            mListener.onTableSelect(table);
        }
    }

    /**
     * Because the parameter type is Object, every event posted on the default bus arrives here on
     * the main thread, and only EMenuTabRefreshEvent triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {
        if (!(obj instanceof EMenuTabRefreshEvent)) {
            return;
        }
        if(null != mGetTableUseCase) {
            mGetTableUseCase.execute(new TableObserver(), null);
        }
    }

    /**
     * A fresh instance is made for each execute call, and each instance drives the grid's loading
     * indicator for that one load.
     */
    private class TableObserver extends DefaultObserver<TableStatusBundleModel> {

        @Override
        protected void onStart() {
            super.onStart();
            mTgTable.showLoading();
        }

        @Override
        public void onNext(TableStatusBundleModel tableStatusBundleModel) {
            super.onNext(tableStatusBundleModel);

            // The grid gets the new bundle before the loading indicator is hidden.
            mTgTable.setTables(tableStatusBundleModel);
            mTgTable.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the loading indicator is still hidden, and EMenuErrorUtil reports the
            // error using the popup's context.
            mTgTable.hideLoading();
            EMenuErrorUtil.handle(mContext, e);
        }
    }

    /**
     * Implemented by the caller and set through setOnTableSelectListener; when no listener is set,
     * a selection only closes the popup.
     */
    public interface OnTableSelectListener {
        void onTableSelect(TableStatusModel model);
    }

}
