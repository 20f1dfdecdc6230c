package com.galmevio.shifu.domain.interactor;

/**
 * The back end's data source as the splash screen holds it.
 */
public interface IDataBaseUseCase {
}
