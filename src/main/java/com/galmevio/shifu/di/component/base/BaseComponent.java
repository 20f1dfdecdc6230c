/*
 * Empty interface with no members; it serves only as a common type for components.
 */
package com.galmevio.shifu.di.component.base;

public interface BaseComponent {
}
