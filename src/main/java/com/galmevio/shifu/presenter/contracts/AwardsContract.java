/*
 * View side of the awards screen: the award list, the info texts, the count still available, and
 * closing.
 */
package com.galmevio.shifu.presenter.contracts;

import androidx.annotation.StringRes;

import com.galmevio.shifu.data.entities.Award;

import java.util.List;

public interface AwardsContract {

    void close();

    void showAwards(List<Award> awards);

    void showAwardInfo(@StringRes int info);

    void showInfo();

    void showAvailableAwardsCount(int count);
}
