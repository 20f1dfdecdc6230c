package com.galmevio.shifu.view.event_manager.callback

import com.galmevio.shifu.domain.model.shifu.SelectedCategories

/**
 * A category was chosen in the menu drawer.
 */
class EventCategoriesId(val categories: SelectedCategories)
