/*
 * Shows the basket's purchases as a vertical list and keeps that list in step with basket events.
 * The fragment receives an OrdersBasketPresenter by injection and builds a
 * BasketProductListAdapter over the presenter's purchases and basket use case. Item button clicks
 * go back to the presenter's onBtnChangeClick. The fragment listens on the default EventBus from
 * onResume until onDestroyView: a clear-basket event empties both the presenter and the adapter
 * and then broadcasts the change, and a product-added event redraws the list.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter;
import com.galmevio.shifu.view.adapter.adapters.BasketProductListAdapter;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventClearBusket;
import com.galmevio.shifu.view.event_manager.callback.EventProductAdded;
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct;
import com.galmevio.shifu.view.fragment.base.BaseFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BasketProductsRecyclerFragment extends BaseFragment {

  @Inject
  OrdersBasketPresenter mPresenter;
  @BindView(R.id.orderedProducts)
  RecyclerView          mOrderedProductsList;

  private BasketProductListAdapter adapter;

  @Override
  protected int setLayoutRes() {
    return R.layout.basket_products_recycler;
  }

  @Override
  protected void inject() {
    // If the component is not set up yet, the exception is only printed and mPresenter is left
    // unset.
    try {
      // 333 identifies the main component
      ((MainComponent) getComponent(333)).inject(this);
    } catch (ComponentNotInitializedException e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void init(View root) {
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    // Fixed size means adapter changes do not make the RecyclerView re-measure itself. Turning off
    // nested scrolling further down lets an enclosing scrolling parent scroll the list.
    mOrderedProductsList.setHasFixedSize(true);
    mOrderedProductsList.setLayoutManager(llm);
    adapter = new BasketProductListAdapter(mPresenter.getPurchases(), mPresenter.getBasketUseCase());
    adapter.setCallback(product -> mPresenter.onBtnChangeClick(product));
    mOrderedProductsList.setAdapter(adapter);
    mOrderedProductsList.setNestedScrollingEnabled(false);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onClearClick(EventClearBusket eventClearBusket) {
    // The removal event receives the purchase list before clearBasket runs. Clearing first would
    // hand it a list that had already been emptied.
    EventRemoveProduct.Companion.getInstance().eventRemoveAllProduct(mPresenter.getPurchases());
    mPresenter.clearBasket();
    adapter.clearBasket();
    EventManager.Companion.getInstance().notifyThatProductAdded();
    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void addingToBucket(EventProductAdded event) {
    // The whole list is redrawn, because the event does not say which row changed.
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onResume() {
    super.onResume();
    // onResume runs on every return to the fragment, but unregister runs only in onDestroyView.
    // The check prevents a second register, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
    // The adapter built in init is replaced on each resume, so the list shows purchases that
    // changed while the fragment was hidden. The total-sum notice then lets listeners refresh
    // their totals.
    adapter = new BasketProductListAdapter(mPresenter.getPurchases(), mPresenter.getBasketUseCase());
    adapter.setCallback(product -> mPresenter.onBtnChangeClick(product));
    mOrderedProductsList.setAdapter(adapter);
    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This pairs with the register call in onResume, so events stop once the view is gone.
    EventBus.getDefault().unregister(this);
  }
}
