/*
 * Holds the response of the batch language-detection call; BatchLanguageIdentify names this class
 * as the response type when it builds its request. The top level carries an error message, a
 * nested status block, an integer status and a list of per-text results. Each result pairs a text,
 * a locale and a filter string with a list of detection entries, and each entry has a type, a
 * match flag and a list of strings. The batch caller reads status, the result list, each result's
 * detectText and detectInfos, and each entry's type and match. Every class is a plain Serializable
 * holder whose getters and setters hold no logic.
 */
package com.ctrip.ibu.framework.languagedetect.batch;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * The batch caller accepts a response only when getStatus() returns 1, and only then reads
 * getLangDetectResEntities().
 */
public class BatchResult implements Serializable {
    /**
     * Static hook field of the same kind that BatchLanguageIdentify passes to PatchProxy.proxy.
     * Each nested class declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Error text carried alongside status. BatchLanguageIdentify decides success from the HTTP
     * code and status, not from this field.
     */
    private String errorMessage;
    private ResponseStatusBean responseStatus;
    /**
     * Success is the value 1 for the batch caller. If the field is never set, it keeps the int
     * default 0 and the response adds no flags.
     */
    private int status;
    /**
     * One entry per text sent; the caller keys its result map by each entry's detectText.
     */
    private List<LangDetectResEntitiesBean> langDetectResEntities;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public ResponseStatusBean getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(ResponseStatusBean responseStatus) {
        this.responseStatus = responseStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LangDetectResEntitiesBean> getLangDetectResEntities() {
        return langDetectResEntities;
    }

    public void setLangDetectResEntities(List<LangDetectResEntitiesBean> langDetectResEntities) {
        this.langDetectResEntities = langDetectResEntities;
    }

    /**
     * Service status block with acknowledgement, build, code, timestamps, version, messages, an
     * error list and an extension list, stored as given.
     */
    public static class ResponseStatusBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Typed Object, so it holds whatever value is assigned to it, with no conversion.
         */
        private Object Ack;
        private String Build;
        private int ResponseCode;
        private String responseDesc;
        private String Timestamp;
        private String Version;
        private String msg;
        private String reason;
        /**
         * Extension and Errors are lists of the nested beans below, stored by reference as set.
         */
        private List<ExtensionBean> Extension;
        private List<ErrorsBean> Errors;
        private String userID;
        private String startTime;
        private String code;

        public Object getAck() {
            return Ack;
        }

        public void setAck(Object Ack) {
            this.Ack = Ack;
        }

        public String getBuild() {
            return Build;
        }

        public void setBuild(String Build) {
            this.Build = Build;
        }

        public int getResponseCode() {
            return ResponseCode;
        }

        public void setResponseCode(int ResponseCode) {
            this.ResponseCode = ResponseCode;
        }

        public String getResponseDesc() {
            return responseDesc;
        }

        public void setResponseDesc(String responseDesc) {
            this.responseDesc = responseDesc;
        }

        public String getTimestamp() {
            return Timestamp;
        }

        public void setTimestamp(String Timestamp) {
            this.Timestamp = Timestamp;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public List<ExtensionBean> getExtension() {
            return Extension;
        }

        public void setExtension(List<ExtensionBean> Extension) {
            this.Extension = Extension;
        }

        public List<ErrorsBean> getErrors() {
            return Errors;
        }

        public void setErrors(List<ErrorsBean> Errors) {
            this.Errors = Errors;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * One extension entry made of four strings: content type, id, value and version.
         */
        public static class ExtensionBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String ContentType;
            private String Id;
            private String Value;
            private String Version;

            public String getContentType() {
                return ContentType;
            }

            public void setContentType(String ContentType) {
                this.ContentType = ContentType;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getVersion() {
                return Version;
            }

            public void setVersion(String Version) {
                this.Version = Version;
            }
        }

        /**
         * One error entry. ErrorClassification and SeverityCode are Object-typed, and ErrorFields
         * nests field-level detail.
         */
        public static class ErrorsBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            private Object ErrorClassification;
            private String ErrorCode;
            private ErrorFieldsBean ErrorFields;
            private String Message;
            private String StackTrace;
            private Object SeverityCode;

            public Object getErrorClassification() {
                return ErrorClassification;
            }

            public void setErrorClassification(Object ErrorClassification) {
                this.ErrorClassification = ErrorClassification;
            }

            public String getErrorCode() {
                return ErrorCode;
            }

            public void setErrorCode(String ErrorCode) {
                this.ErrorCode = ErrorCode;
            }

            public ErrorFieldsBean getErrorFields() {
                return ErrorFields;
            }

            public void setErrorFields(ErrorFieldsBean ErrorFields) {
                this.ErrorFields = ErrorFields;
            }

            public String getMessage() {
                return Message;
            }

            public void setMessage(String Message) {
                this.Message = Message;
            }

            public String getStackTrace() {
                return StackTrace;
            }

            public void setStackTrace(String StackTrace) {
                this.StackTrace = StackTrace;
            }

            public Object getSeverityCode() {
                return SeverityCode;
            }

            public void setSeverityCode(Object SeverityCode) {
                this.SeverityCode = SeverityCode;
            }

            /**
             * Field-level detail of one error: an error code, the field name and a message.
             */
            public static class ErrorFieldsBean implements Serializable {
                public static ChangeQuickRedirect changeQuickRedirect;

                private String ErrorCode;
                private String FieldName;
                private String Message;

                public String getErrorCode() {
                    return ErrorCode;
                }

                public void setErrorCode(String ErrorCode) {
                    this.ErrorCode = ErrorCode;
                }

                public String getFieldName() {
                    return FieldName;
                }

                public void setFieldName(String FieldName) {
                    this.FieldName = FieldName;
                }

                public String getMessage() {
                    return Message;
                }

                public void setMessage(String Message) {
                    this.Message = Message;
                }
            }
        }
    }

    /**
     * Result for one text. Its detectText is the key under which BatchLanguageIdentify stores the
     * match flag, so it must equal the request's text string exactly for the original Text to be
     * found in batch_ok.
     */
    public static class LangDetectResEntitiesBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Detection entries for this text; the caller keeps only those whose type equals LANGUAGE.
         */
        private List<DetectInfosBean> detectInfos;
        private String detectText;
        private String filterRegExp;
        /**
         * Locale string of this result; the request sends the current locale in hyphen form, such
         * as en-US.
         */
        private String locale;

        public List<DetectInfosBean> getDetectInfos() {
            return detectInfos;
        }

        public void setDetectInfos(List<DetectInfosBean> detectInfos) {
            this.detectInfos = detectInfos;
        }

        public String getDetectText() {
            return detectText;
        }

        public void setDetectText(String detectText) {
            this.detectText = detectText;
        }

        public String getFilterRegExp() {
            return filterRegExp;
        }

        public void setFilterRegExp(String filterRegExp) {
            this.filterRegExp = filterRegExp;
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        /**
         * One detection outcome for a text.
         */
        public static class DetectInfosBean implements Serializable {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Typed Object, so the caller's getType().equals("LANGUAGE") succeeds when the stored
             * value equals that String.
             */
            private Object type;
            /**
             * Becomes the map value for the text: true places it in batch_ok, while false, also
             * the default when unset, leaves it in batch_left_error.
             */
            private boolean match;
            /**
             * List of strings returned with the entry; the batch caller reads type and match from
             * this bean and not this list.
             */
            private List<String> unMatchResults;

            public Object getType() {
                return type;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public boolean isMatch() {
                return match;
            }

            public void setMatch(boolean match) {
                this.match = match;
            }

            public List<String> getUnMatchResults() {
                return unMatchResults;
            }

            /**
             * Assigns the given list reference directly, as every setter in this file does,
             * without validating or copying it.
             */
            public void setUnMatchResults(List<String> unMatchResults) {
                this.unMatchResults = unMatchResults;
            }
        }
    }
}
