package com.galmevio.shifu.data.net.api.firebaseAPI.responces

/**
 * Read from the settings, but the app uses none of its fields.
 */
class MigrationSettings
