// Stand-in for ML Kit's language identification entry point (com.google.mlkit:language-id, not served).
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {

    public static LanguageIdentifier getClient(LanguageIdentificationOptions options) {
        return new LanguageIdentifier();
    }
}
