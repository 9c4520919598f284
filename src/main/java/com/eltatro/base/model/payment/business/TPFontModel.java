/*
 * Holds three strings, content, color and font weight, with plain getters and setters; each field
 * stays null until set, and nothing checks or converts the values.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPFontModel extends TrainPalBaseModel {
    private String Content;
    private String Color;
    private String FontWeight;

    public String getColor() {
        return Color;
    }

    public String getContent() {
        return Content;
    }

    public String getFontWeight() {
        return FontWeight;
    }

    public void setColor(String color) {
        Color = color;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setFontWeight(String fontWeight) {
        FontWeight = fontWeight;
    }
}
