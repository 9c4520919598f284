/*
 * Maps the content of a pkpass pass onto plain fields: pass.json keys such as formatVersion,
 * serialNumber, colors, dates, locations, barcodes and a boardingPass block, plus fields for pay
 * links and a logo file path. BoardingPassBean holds the transit type and five field groups, each
 * a list of entries with a key, label and value. The nested beans extend the same base model as
 * the outer class, so each part is a model of its own. Accessors only store and return: nothing is
 * parsed, checked or copied, and lists come back as the same objects that were set.
 */
package com.eltatro.base.model.pkpass;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

/**
 * pkpass 数据
 */
public class TPPkPassModel extends TrainPalBaseModel {

    /**
     * allGooglePayUrl and googlePayUrl are separate strings; no setter here changes the other.
     */
    private String allGooglePayUrl;
    /**
     * In the pass.json format this is the text shown beside the logo on the front of the pass.
     */
    private String logoText;

    /**
     * Null on a new instance until setBoardingPass is called; it holds the boarding pass style
     * block with its transit type and field groups.
     */
    private BoardingPassBean boardingPass;

    private String googlePayUrl;

    /**
     * In pass.json the format version is 1; a new instance holds 0 until it is set.
     */
    private int formatVersion;
    /**
     * In the pkpass format, passTypeIdentifier and serialNumber together identify one pass, so two
     * records with the same pair describe the same pass.
     */
    private String passTypeIdentifier;
    private String serialNumber;
    /**
     * In the format this is the identifier of the team that issued the pass; organizationName and
     * description are the display name and a text description.
     */
    private String teamIdentifier;
    private String organizationName;
    private String description;
    /**
     * Colors stay strings in the format's rgb(r, g, b) form, for example rgb(255, 255, 255) for
     * white; nothing here parses or checks them.
     */
    private String backgroundColor;
    private String foregroundColor;
    private String labelColor;
    /**
     * Both dates are kept as strings in the format's ISO 8601 form; no parsing or time zone
     * handling happens here.
     */
    private String relevantDate;
    private String expirationDate;
    /**
     * A plain int starting at 0 on a new instance; nothing here ties it to the length of any list.
     */
    private int passengerCount;
    /**
     * Each entry gives a latitude and longitude where the pass becomes relevant, with relevantText
     * shown there.
     */
    private List<LocationsBean> locations;
    /**
     * Entries keep the order they were set in; in the format one pass may list several barcode
     * formats.
     */
    private List<BarcodesBean> barcodes;
    /**
     * Mirrors the format's associatedStoreIdentifiers, a list of numeric app store item
     * identifiers.
     */
    private List<Integer> associatedStoreIdentifiers;
    /**
     * Public and without accessors, unlike the other fields, so callers read and write it
     * directly; it is not one of the pass.json keys.
     */
    public String logoFilePath;
    /**
     * Static Robust hot-fix hook, held by the class rather than by any one pass.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getAllGooglePayUrl() {
        return allGooglePayUrl;
    }

    public List<Integer> getAssociatedStoreIdentifiers() {
        return associatedStoreIdentifiers;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public List<BarcodesBean> getBarcodes() {
        return barcodes;
    }

    public BoardingPassBean getBoardingPass() {
        return boardingPass;
    }

    public String getDescription() {
        return description;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public int getFormatVersion() {
        return formatVersion;
    }

    public String getGooglePayUrl() {
        return googlePayUrl;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public List<LocationsBean> getLocations() {
        return locations;
    }

    public String getLogoText() {
        return logoText;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getPassTypeIdentifier() {
        return passTypeIdentifier;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public String getRelevantDate() {
        return relevantDate;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTeamIdentifier() {
        return teamIdentifier;
    }

    public void setAllGooglePayUrl(String allGooglePayUrl) {
        this.allGooglePayUrl = allGooglePayUrl;
    }

    public void setAssociatedStoreIdentifiers(
            List<Integer> associatedStoreIdentifiers) {
        this.associatedStoreIdentifiers = associatedStoreIdentifiers;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBarcodes(List<BarcodesBean> barcodes) {
        this.barcodes = barcodes;
    }

    public void setBoardingPass(BoardingPassBean boardingPass) {
        this.boardingPass = boardingPass;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setFormatVersion(int formatVersion) {
        this.formatVersion = formatVersion;
    }

    public void setGooglePayUrl(String googlePayUrl) {
        this.googlePayUrl = googlePayUrl;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public void setLocations(List<LocationsBean> locations) {
        this.locations = locations;
    }

    public void setLogoText(String logoText) {
        this.logoText = logoText;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setPassTypeIdentifier(String passTypeIdentifier) {
        this.passTypeIdentifier = passTypeIdentifier;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    public void setRelevantDate(String relevantDate) {
        this.relevantDate = relevantDate;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setTeamIdentifier(String teamIdentifier) {
        this.teamIdentifier = teamIdentifier;
    }

    /**
     * format names the barcode symbology, in the format a value such as PKBarcodeFormatQR or
     * PKBarcodeFormatPDF417; message is the payload, messageEncoding its text encoding such as
     * iso-8859-1, and altText the readable text shown with the code.
     */
    public static class BarcodesBean extends TrainPalBaseModel {
        private String format;
        private String message;
        private String messageEncoding;
        private String altText;
        public static ChangeQuickRedirect changeQuickRedirect;

        public String getAltText() {
            return altText;
        }

        public String getFormat() {
            return format;
        }

        public String getMessage() {
            return message;
        }

        public String getMessageEncoding() {
            return messageEncoding;
        }

        public void setAltText(String altText) {
            this.altText = altText;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageEncoding(String messageEncoding) {
            this.messageEncoding = messageEncoding;
        }
    }

    /**
     * Latitude and longitude are doubles in degrees; a new instance sits at 0.0, 0.0, so an unset
     * location reads as a real coordinate, not as null.
     */
    public static class LocationsBean extends TrainPalBaseModel {
        private double latitude;
        private double longitude;
        private String relevantText;
        public static ChangeQuickRedirect changeQuickRedirect;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getRelevantText() {
            return relevantText;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setRelevantText(String relevantText) {
            this.relevantText = relevantText;
        }
    }

    /**
     * In the format transitType is one of PKTransitTypeAir, PKTransitTypeTrain, PKTransitTypeBus,
     * PKTransitTypeBoat or PKTransitTypeGeneric. The five lists hold the fields for the header,
     * primary, secondary, auxiliary and back areas of the pass.
     */
    public static class BoardingPassBean extends TrainPalBaseModel {

        private String transitType;
        private List<AuxiliaryFieldsBean> auxiliaryFields;
        /**
         * Only the back field type lacks textAlignment; its entries are the kind
         * TPLocalPkPassDetailsModel holds on their own.
         */
        private List<BackFieldsBean> backFields;
        private List<HeaderFieldsBean> headerFields;
        private List<PrimaryFieldsBean> primaryFields;
        private List<SecondaryFieldsBean> secondaryFields;
        public static ChangeQuickRedirect changeQuickRedirect;

        public List<AuxiliaryFieldsBean> getAuxiliaryFields() {
            return auxiliaryFields;
        }

        public List<BackFieldsBean> getBackFields() {
            return backFields;
        }

        public List<HeaderFieldsBean> getHeaderFields() {
            return headerFields;
        }

        public List<PrimaryFieldsBean> getPrimaryFields() {
            return primaryFields;
        }

        public List<SecondaryFieldsBean> getSecondaryFields() {
            return secondaryFields;
        }

        public String getTransitType() {
            return transitType;
        }

        public void setAuxiliaryFields(
                List<AuxiliaryFieldsBean> auxiliaryFields) {
            this.auxiliaryFields = auxiliaryFields;
        }

        public void setBackFields(List<BackFieldsBean> backFields) {
            this.backFields = backFields;
        }

        public void setHeaderFields(List<HeaderFieldsBean> headerFields) {
            this.headerFields = headerFields;
        }

        public void setPrimaryFields(List<PrimaryFieldsBean> primaryFields) {
            this.primaryFields = primaryFields;
        }

        public void setSecondaryFields(
                List<SecondaryFieldsBean> secondaryFields) {
            this.secondaryFields = secondaryFields;
        }

        public void setTransitType(String transitType) {
            this.transitType = transitType;
        }

        /**
         * Each entry pairs a key, unique within the pass in the format, with a label and value
         * shown on the pass; textAlignment takes the format's names such as PKTextAlignmentLeft or
         * PKTextAlignmentNatural. Auxiliary fields sit below the secondary ones.
         */
        public static class AuxiliaryFieldsBean
                extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;
            public static ChangeQuickRedirect changeQuickRedirect;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getTextAlignment() {
                return textAlignment;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTextAlignment(String textAlignment) {
                this.textAlignment = textAlignment;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Back fields appear on the reverse of the pass in the format, so this type carries a key,
         * label and value with no alignment.
         */
        public static class BackFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String value;
            public static ChangeQuickRedirect changeQuickRedirect;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Same four fields as AuxiliaryFieldsBean; in the format header fields stay visible when
         * passes are stacked, so they hold the most glanceable values.
         */
        public static class HeaderFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;
            public static ChangeQuickRedirect changeQuickRedirect;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getTextAlignment() {
                return textAlignment;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTextAlignment(String textAlignment) {
                this.textAlignment = textAlignment;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Same four fields as the other front groups; in a boarding pass the primary fields hold
         * the origin and destination.
         */
        public static class PrimaryFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;
            public static ChangeQuickRedirect changeQuickRedirect;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getTextAlignment() {
                return textAlignment;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTextAlignment(String textAlignment) {
                this.textAlignment = textAlignment;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

        /**
         * Same four fields as the other front groups; secondary fields sit below the primary ones
         * on the front.
         */
        public static class SecondaryFieldsBean extends TrainPalBaseModel {
            private String key;
            private String label;
            private String textAlignment;
            private String value;
            public static ChangeQuickRedirect changeQuickRedirect;

            public String getKey() {
                return key;
            }

            public String getLabel() {
                return label;
            }

            public String getTextAlignment() {
                return textAlignment;
            }

            public String getValue() {
                return value;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setTextAlignment(String textAlignment) {
                this.textAlignment = textAlignment;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
