/*
 * Serializable description of a file authentication request: where to fetch from, which method,
 * file name, timeout, how to save the file, and which validator to apply.
 */
package com.eltatro.base.helper.authenticate.model;

import com.eltatro.base.helper.authenticate.FileAuthenticateManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.validation.AcceptAllFileValidator;
import app.validation.FileValidator;

import java.io.Serializable;

public class AuthenticateModel implements Serializable {
    public String url;
    public String method;
    public String fileName;

    public long timeout;

    public FileAuthenticateManager.SaveType saveType;

    public AuthenticateResultModel resultModel;

    public FileValidator validator;

    public AuthenticateModel() {
        AppMethodBeat.i(3477);
        // Gives every new instance a non-null validator that accepts everything, until a caller
        // replaces it.
        validator = new AcceptAllFileValidator();
        AppMethodBeat.o(3477);
    }

}
