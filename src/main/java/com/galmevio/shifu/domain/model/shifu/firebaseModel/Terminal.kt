package com.galmevio.shifu.domain.model.shifu.firebaseModel

/**
 * An entry of settings/terminals; the app uses none of its fields.
 */
class Terminal
