package ctrip.android.imdomain.model;

import java.io.Serializable;

/**
 * How many questions of an AI answer's question list show on one page ("qNumberControl" of the
 * answer JSON). A value of 0 or less leaves the list's own page size.
 */
public class ChatQANumControl implements Serializable {
    public int pageSize;
}
