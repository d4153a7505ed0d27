/*
 * Holds app-wide state as public static fields that any class can read or write without an
 * instance, plus one array of category labels per language. Each label is an English name, often
 * followed by " / " and the same word in the target script.
 */
package status.royalstatus;

public class StatusCategories {

    /**
     * These ints are shared by every user of the class and stay 0 until some code assigns them.
     */
    public static int selectedStatusIndex;
    public static int selectedCategoryPosition;
    public static int navigationClicks;
    public static int selectedCategoryId;
    public static int selectedLanguage;


    /**
     * 28 labels, valid indexes 0 to 27; the first 15 are bilingual, and from "Shiva Status" on
     * they are English only.
     */
    public static String[] hindiStatusCategories = {"Attitude /  दृष्टिकोण",
            "Sad / दर्द", "Funny / मजेदार", "Love / प्रेम",
            "Mother / माँ", "Father / पिता",
            "Friendship /  मित्रता",
            "Truth / सत्य", "Life / जीवन", "Motivation / प्रेरणा",
            "Experience / अनुभव", "Happiness / प्रसन्नता",
            "Hope / आशा", "Success / सफलता", "Time / समय",
            "Shiva Status", "Independence Status", "Janmashtami Status", "Ganesha Status",
            "Navratri Status", "Diwali Status", "New Year Status", "All In One",
            "Christmas Status", "Kite Status", "Republic day Status", "Valentine (ALL Day)Status",
            "Holi Status"};

    /**
     * 8 bilingual labels, indexes 0 to 7.
     */
    public static String[] gujaratiStatusCategories = {"Attitude / વૃત્તિ", "Love / પ્રેમ",
            "Mother / મા", "Father / પિતા",
            "Friendship / મિત્રતા", "Truth / સત્ય", "Life / જીવન", "Motivational / પ્રેરક"};

    /**
     * 10 labels with no " / " separator, indexes 0 to 9.
     */
    public static String[] englishStatusCategories = {"Attitude", "Funny",
            "Friendship", "Life", "Love", "Sad", "Mother", "Motivational", "Father", "Cool"};

    /**
     * 12 labels, indexes 0 to 11; the last two end in a space.
     */
    public static String[] marathiStatusCategories = {"Attitude / दृष्टिकोन", "Love / प्रेम", "Sad / दु: खी", "Life / जीवन",
            "Motivational / प्रेरणादायी", "Friendship / मैत्री", "Poem / कविता",
            "Humor / विनोद", "Shot / टोमणे", "Remember / आठवण",
            "Parents / आईबाबा ", "Other / इतर "};

    /**
     * 15 labels, indexes 0 to 14.
     */
    public static String[] bengaliStatusCategories = {"Attitude / মনোভাব", "Love / প্রেম",
            "Romantic / রোমান্টিক", "Inspiring / দীপক",
            "Funny / মজার", "Friendship / বন্ধুত্ব",
            "Smile / হাসা", "Best / সেরা", "Cool / শীতল",
            "Angry / ক্রুদ্ধ", "Flirt / প্রেমের ভান করা",
            "Humour / হিউমার", "Witty / বিদগ্ধ",
            "Crush / পিষা", "Relationship / সম্পর্ক  "};

    /**
     * 12 labels, indexes 0 to 11; "Love" and "Romantic" share the same Tamil text, so only the
     * English half tells them apart.
     */
    public static String[] tamilStatusCategories = {"Love / காதல்",
            "Miss You / நீங்கள் இழக்க",
            "Flirt / காதல் மன்னன்",
            "Cute Love / அழகான காதல்",
            "I Love You / நான் உன்னை காதலிக்கிறேன்",
            "Romantic / காதல்",
            "Kiss / கிஸ்",
            "Friendship / நட்பு",
            "Fool / முட்டாள்",
            "Good Morning / காலை வணக்கம்",
            "Good Night / இரவு வணக்கம்",
            "Funny / வேடிக்கை"};


}
