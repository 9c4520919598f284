/*
 * Holds two string constants with identical values. Each is built by joining two literals into the
 * address of a .pkpass ticket file.
 */
package com.eltatro.train.pkpass;

import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPPkPassConfig extends TrainPalBaseModel {

    public final static String URL_PKPASS1="https://storage.example" +
            "/tickets/eticket_new_d20201027101528_5775E5C0-0CF8-4049-8434-8B81BDC52A7C.pkpass";
    public final static String URL_PKPASS2="https://storage.example" +
                "/tickets/eticket_new_d20201027101528_5775E5C0-0CF8-4049-8434-8B81BDC52A7C.pkpass";

 }
