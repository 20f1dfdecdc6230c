package com.galmevio.shifu.data.net.api.posterAPI

import com.galmevio.shifu.domain.interactor.IDataBaseUseCase

/**
 * The Poster back end as the IDataBaseUseCase that MainModule provides.
 */
class Poster : IDataBaseUseCase
