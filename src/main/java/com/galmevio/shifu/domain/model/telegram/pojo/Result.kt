package com.galmevio.shifu.domain.model.telegram.pojo

/**
 * Reply of the Telegram and Poster calls whose content the app does not read.
 */
class Result
