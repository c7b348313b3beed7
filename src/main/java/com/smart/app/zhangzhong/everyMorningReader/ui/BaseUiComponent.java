/*
 * Abstract UiComponent subclass with only a no-argument constructor, shared as a base.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import component.UiComponent;

public abstract class BaseUiComponent extends UiComponent {


    public BaseUiComponent() {
    }
}
