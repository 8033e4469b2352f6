package com.google.firebase.icing;

public final class R {

    private R() {
        // This constructor should never be invoked.
    }

    public static final class styleable {
        public final static int Corpus_contentProviderUri = 0;
        public final static int Corpus_corpusId = 1;
        public final static int Corpus_corpusVersion = 2;
        public final static int Corpus_documentMaxAgeSecs = 3;
        public final static int Corpus_perAccountTemplate = 4;
        public final static int Corpus_schemaOrgType = 5;
        public final static int Corpus_semanticallySearchable = 6;
        public final static int Corpus_trimmable = 7;
        public final static int[] AppDataSearch = new int[0];
        public final static int[] Corpus = new int[]{R.attr.contentProviderUri,
                R.attr.corpusId, R.attr.corpusVersion, R.attr.documentMaxAgeSecs,
                R.attr.perAccountTemplate, R.attr.schemaOrgType, R.attr.semanticallySearchable,
                R.attr.trimmable};
        public final static int FeatureParam_paramName = 0;
        public final static int FeatureParam_paramValue = 1;
        public final static int[] FeatureParam = new int[]{R.attr.paramName,
                R.attr.paramValue};
        public final static int GlobalSearchCorpus_allowShortcuts = 0;
        public final static int[] GlobalSearchCorpus = new int[]{
                R.attr.allowShortcuts};
        public final static int GlobalSearchSection_sectionContent = 0;
        public final static int GlobalSearchSection_sectionType = 1;
        public final static int[] GlobalSearchSection = new int[]{
                R.attr.sectionContent, R.attr.sectionType};
        public final static int GlobalSearch_defaultIntentAction = 0;
        public final static int GlobalSearch_defaultIntentActivity = 1;
        public final static int GlobalSearch_defaultIntentData = 2;
        public final static int GlobalSearch_searchEnabled = 3;
        public final static int GlobalSearch_searchLabel = 4;
        public final static int GlobalSearch_settingsDescription = 5;
        public final static int[] GlobalSearch = new int[]{
                R.attr.defaultIntentAction, R.attr.defaultIntentActivity,
                R.attr.defaultIntentData, R.attr.searchEnabled,
                R.attr.searchLabel, R.attr.settingsDescription};
        public final static int IMECorpus_inputEnabled = 0;
        public final static int IMECorpus_sourceClass = 1;
        public final static int IMECorpus_toAddressesSection = 2;
        public final static int IMECorpus_userInputSection = 3;
        public final static int IMECorpus_userInputTag = 4;
        public final static int IMECorpus_userInputValue = 5;
        public final static int[] IMECorpus = new int[]{R.attr.inputEnabled,
                R.attr.sourceClass, R.attr.toAddressesSection,
                R.attr.userInputSection, R.attr.userInputTag,
                R.attr.userInputValue};
        public final static int Section_indexPrefixes = 0;
        public final static int Section_noIndex = 1;
        public final static int Section_schemaOrgProperty = 2;
        public final static int Section_sectionFormat = 3;
        public final static int Section_sectionId = 4;
        public final static int Section_sectionWeight = 5;
        public final static int Section_subsectionSeparator = 6;
        public final static int[] Section = new int[]{R.attr.indexPrefixes,
                R.attr.noIndex, R.attr.schemaOrgProperty, R.attr.sectionFormat,
                R.attr.sectionId, R.attr.sectionWeight,
                R.attr.subsectionSeparator};
        public final static int[] SectionFeature = new int[]{
                R.attr.featureType};

        private styleable() {
        }
    }

    public static final class id {
        public final static int html = 0x7f08010e;
        public final static int plain = 0x7f080164;
        public final static int contact = 0x7f0800a6;
        public final static int instant_message = 0x7f080121;
        public final static int rfc822 = 0x7f080175;
        public final static int email = 0x7f0800e8;
        public final static int date = 0x7f0800af;
        public final static int url = 0x7f080203;
        public final static int omnibox_title_section = 0x7f080155;
        public final static int omnibox_url_section = 0x7f080156;
        public final static int intent_action = 0x7f080122;
        public final static int intent_data = 0x7f080124;
        public final static int intent_data_id = 0x7f080125;
        public final static int intent_activity = 0x7f080123;
        public final static int intent_extra_data = 0x7f080126;
        public final static int text1 = 0x7f0801db;
        public final static int text2 = 0x7f0801dc;
        public final static int icon_uri = 0x7f080115;
        public final static int large_icon_uri = 0x7f08012e;
        public final static int thing_proto = 0x7f0801e5;
        public final static int demote_common_words = 0x7f0800b6;
        public final static int demote_rfc822_hostnames = 0x7f0800b7;
        public final static int index_entity_types = 0x7f08011e;
        public final static int match_global_nicknames = 0x7f08013d;

        private id() {
        }
    }

    public static final class attr {
        public final static int allowShortcuts = 0x7f030026;
        public final static int contentProviderUri = 0x7f0300b8;
        public final static int corpusId = 0x7f0300be;
        public final static int corpusVersion = 0x7f0300bf;
        public final static int defaultIntentAction = 0x7f0300d1;
        public final static int defaultIntentActivity = 0x7f0300d2;
        public final static int defaultIntentData = 0x7f0300d3;
        public final static int documentMaxAgeSecs = 0x7f0300e5;
        public final static int featureType = 0x7f030113;
        public final static int indexPrefixes = 0x7f030161;
        public final static int inputEnabled = 0x7f030168;
        public final static int noIndex = 0x7f0301fc;
        public final static int paramName = 0x7f03020d;
        public final static int paramValue = 0x7f03020e;
        public final static int perAccountTemplate = 0x7f030216;
        public final static int schemaOrgProperty = 0x7f030236;
        public final static int schemaOrgType = 0x7f030237;
        public final static int searchEnabled = 0x7f03023d;
        public final static int searchLabel = 0x7f030240;
        public final static int sectionContent = 0x7f030242;
        public final static int sectionFormat = 0x7f030243;
        public final static int sectionId = 0x7f030244;
        public final static int sectionType = 0x7f030245;
        public final static int sectionWeight = 0x7f030246;
        public final static int semanticallySearchable = 0x7f03024a;
        public final static int settingsDescription = 0x7f03024b;
        public final static int sourceClass = 0x7f03025c;
        public final static int subsectionSeparator = 0x7f0302a8;
        public final static int toAddressesSection = 0x7f030306;
        public final static int trimmable = 0x7f03031a;
        public final static int userInputSection = 0x7f03031e;
        public final static int userInputTag = 0x7f03031f;
        public final static int userInputValue = 0x7f030320;

        private attr() {
        }
    }
}
