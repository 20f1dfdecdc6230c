/*
 * Contract that loads a User with bonus data from an id, a bonus card number and a last name.
 */
package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.domain.model.shifu.User;

import io.reactivex.Observable;

public interface IUserDataRepository
{
    Observable<User> getUserWithBonuses(String id, String bonusCardNumberFromPoster,
                                                   String lastName);
}
