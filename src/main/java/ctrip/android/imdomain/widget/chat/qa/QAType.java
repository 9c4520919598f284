package ctrip.android.imdomain.widget.chat.qa;

/**
 * Kind of the question list under an AI answer (the answer's guessType): several guesses, related
 * questions, or the FAQ of the service.
 */
public enum QAType {
    QA_GUESS,
    QA_REL,
    QA_FAQ
}
