/*
 * Options for the x86 BCJ filter in the XZ library. It supplies a BCJEncoder and wraps streams in
 * SimpleInputStream or SimpleOutputStream with a FilterState built from startOffset. The input
 * side passes false and the output side true.
 */
package org.tukaani.xz;

import branchfilter.FilterState;

import java.io.InputStream;

public class X86Options extends BCJOptions {
    public X86Options() {
        super(1);
    }

    @Override
    FilterEncoder getFilterEncoder() {
        return new BCJEncoder(this,4);
    }

    @Override
    public InputStream getInputStream(InputStream inputStream) {
        return new SimpleInputStream(inputStream ,new FilterState(false,startOffset));
    }

    @Override
    public FinishableOutputStream getOutputStream(FinishableOutputStream finishableOutputStream) {
        return new SimpleOutputStream(finishableOutputStream ,new FilterState(true,startOffset));
    }
}
