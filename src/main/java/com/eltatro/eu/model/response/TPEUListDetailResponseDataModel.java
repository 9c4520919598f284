/*
 * Detail payload that reuses the journey lists and identifier fields of TPEUListResponseDataModel
 * unchanged.
 */
package com.eltatro.eu.model.response;

public class TPEUListDetailResponseDataModel extends TPEUListResponseDataModel {
}
