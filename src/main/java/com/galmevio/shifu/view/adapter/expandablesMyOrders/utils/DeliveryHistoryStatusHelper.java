/*
 * Maps an order status string from the backend to a localized string resource for the order
 * history. Matching ignores case, and any status not in the list maps to the unknown-status
 * resource.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders.utils;

import com.galmevio.shifu.R;

public class DeliveryHistoryStatusHelper {

  public static int getTextResForStatus(String status) {
    // Upper-casing makes the match case-insensitive, so "On the way" returns
    // delivery_history_status_on_way. A null status throws NullPointerException here.
    switch (status.toUpperCase()) {
      case "NEW":
        return R.string.delivery_history_status_new;
      case "NOT CONFIRMED":
        return R.string.delivery_history_status_unconfirmed;
      case "IN PROGRESS":
        return R.string.delivery_history_status_in_progress;
      case "READY":
        return R.string.delivery_history_status_ready;
      case "AWAITING DELIVERY":
        return R.string.delivery_history_status_waiting;
      case "ON THE WAY":
        return R.string.delivery_history_status_on_way;
      case "DELIVERED":
        return R.string.delivery_history_status_delivered;
      case "CLOSED":
        return R.string.delivery_history_status_closed;
      case "CANCELLED":
        return R.string.delivery_history_status_cancelled;
      // Any other text, including an empty string, falls back to the unknown-status resource
      // instead of throwing.
      default:
        return R.string.delivery_history_status_unknown;
    }
  }

  /**
   * Private so that the class is used only through its static method.
   */
  private DeliveryHistoryStatusHelper() {

  }
}
