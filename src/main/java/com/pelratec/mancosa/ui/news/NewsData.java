/*
 * Builds a fixed, in-memory list of news entries: getData calls six private builders, and each one
 * returns a newly built NewsDetailsModel with a title, HTML-style content text, one or more links,
 * and a content type of image, video or banner. The content strings are built from the shared
 * bullet, newLine and bold-tag fields, so changing one of those fields changes the markup of every
 * entry that uses it. No state is kept between calls, and each call to getData builds its list
 * from scratch.
 */
package com.pelratec.mancosa.ui.news;

import com.pelratec.mancosa.models.NewsDetailsModel;

import java.util.ArrayList;

public class NewsData {

    /**
     * HTML character reference written before each bulleted item in the content strings.
     */
    private static String bullet = "&#9679";
    /**
     * Lines inside content are split with HTML break tags rather than newline characters, so
     * content must be rendered as HTML to keep its layout.
     */
    private static String newLine = "<br>";
    /**
     * These markers surround the section headings of the dengue entry only, and whatever they hold
     * is inserted verbatim around each heading.
     */
    private static String boldTag = "";
    private static String boldTagClose = "";

    /**
     * Returns a new list on each call, so callers may change it without affecting later calls.
     */
    public static ArrayList<NewsDetailsModel> getData() {

        ArrayList<NewsDetailsModel> arrayList = new ArrayList<>();
        // Repeats the same six entries 200 times in a fixed order, giving 6 × 200 = 1200 items;
        // the banner sits at every index where index % 6 == 4, for example 4, 10 and 16. Each
        // builder call creates a new model, so entries with equal content are still separate
        // objects.
        for (int i = 0; i < 200; i++) {
            arrayList.add(getCovidDetails());
            arrayList.add(getHealthDetails());
            arrayList.add(getRheumatoidDetails());
            arrayList.add(getHartAttackFirstAidDetails());
            arrayList.add(getBanner1());
            arrayList.add(getDengueDetails());
        }
        return arrayList;
    }

    /**
     * Image entry made of a bulleted list of prevention steps, with four picture links.
     */
    private static NewsDetailsModel getCovidDetails() {
        NewsDetailsModel model = new NewsDetailsModel();
        model.setTitle("To prevent the spread of COVID-19:");
        // Each item after the first starts with newLine and then bullet, so there is no break
        // before the first item or after the last one.
        model.setContent(bullet + " Clean your hands often. Use soap and water, or an alcohol-based hand rub." + newLine + bullet
                + "  Maintain a safe distance from anyone who is coughing or sneezing." + newLine + bullet + "  Don\u2019t touch your eyes, nose or mouth." + newLine
                + bullet + "  Cover your nose and mouth with your bent elbow or a tissue when you cough or sneeze." + newLine + bullet + "  Stay home if you feel unwell." + newLine
                + bullet + "  If you have a fever, cough and difficulty breathing, seek medical attention. Call in advance." + newLine + bullet + "  Follow the directions of your local health authority.");
        // addUrl is called once per link. The contentType "image" set below marks these
        // entries as picture links.
        model.addUrl("https://www.unicef.org/sites/default/files/styles/hero_desktop/public/UNI310746.jpg?itok=24pQyEMp");
        model.addUrl("https://www.ekathimerini.com/resources/2020-04/coronavirus-emvolio--2-thumb-large-thumb-large.jpg");
        model.addUrl("https://cdnuploads.aa.com.tr/uploads/Contents/2020/03/25/thumbs_b_c_0bfb5f2c5ed67418470e80ec534ced9f.jpg?v=025306");
        model.addUrl("https://img.theweek.in/content/dam/week/news/india/2020/March/virus-covid-19-face-mask-coronavirus-COVID-19-shut.jpg");
        model.setContentType("image");
        // Creation date and author are left empty and the sequence number is 0 in every entry
        // built here, so these fields cannot tell entries apart.
        model.setCreatedOn("");
        model.setCreatedBy("");
        model.setSequenceId(0);
        return model;
    }

    /**
     * Image entry made of ten tips whose numbers are written into the text itself, with two
     * picture links.
     */
    private static NewsDetailsModel getHealthDetails() {
        NewsDetailsModel model = new NewsDetailsModel();
        model.setTitle("10 Healthy Lifestyle Tips for Adults:");
        model.setContent("1. Eat a variety of foods" + newLine + "2. Base your diet on plenty of foods rich in carbohydrates" + newLine + "3. Replace saturated with unsaturated fat"
                + newLine + "4. Enjoy plenty of fruits and vegetables" + newLine + "5. Reduce salt and sugar intake" + newLine + "6. Eat regularly, control the portion size" + newLine
                + "7. Drink plenty of fluids" + newLine + "8. Maintain a healthy body weight" + newLine + "9. Get on the move, make it a habit!" + newLine + "10. Start now! And keep changing gradually.");
        // Here the content type is set before the links are added, while the COVID builder sets it
        // after them.
        model.setContentType("image");
        model.addUrl("https://i1.wp.com/freshfmnigeria.com/wp-content/uploads/2020/02/health-tips.jpg?fit=721%2C405&ssl=1");
        model.addUrl("https://www.digitalnewspaper24x7.com/wp-content/uploads/2020/03/healthy-lifestyle-tips-for-young-adults.jpg");
        model.setCreatedOn("");
        model.setCreatedBy("");
        model.setSequenceId(0);
        return model;
    }

    /**
     * Image entry of numbered first-aid steps; some steps are followed by an indented sub-point,
     * built as newLine, a space and then bullet, and the text ends with a trailing newLine.
     */
    private static NewsDetailsModel getHartAttackFirstAidDetails(){
        NewsDetailsModel model = new NewsDetailsModel();
        model.setTitle("First Aid Information for Heart Attack:");
        model.setContent("1. Call 999 or 112 for emergency help straight away and tell them you think someone is having a heart attack." + newLine +
                 "2. Help move the casualty into a comfortable position. The best position is on the floor, with their knees bent and their head and shoulders supported." + newLine +" " + bullet + " You could place cushions behind them or under their knees." + newLine +
                 "3. Give them one aspirin tablet (300mg) and ask them to chew it slowly." + newLine +" " + bullet +  " Do not give aspirin to the casualty if they are under 16 or if they are allergic to it." + newLine +
                 "4. Ask the casualty to take their own angina medication, if they have some" + newLine +
                 "6. Keep monitoring the casualty\u2019s level of response until emergency help arrives." + newLine +" " + bullet + " If they become unresponsive at any point, prepare to start CPR" + newLine
                );
        // Marked as image for its two picture links, like the COVID and health entries.
        model.setContentType("image");
        model.addUrl("https://www.sja.org.uk/globalassets/first-aid-steps-illustrations/heart-attack/step2-heart-attack-first-aid.png?preset=700_700&anchor=middlecenter");
        model.addUrl("https://h2hcardiacphysio.com/wp-content/uploads/2018/10/first-aid-picture-id186749150.jpg");
        model.setCreatedOn("");
        model.setCreatedBy("");
        model.setSequenceId(0);
        return model;
    }

    /**
     * Video entry made of four paragraphs; two newLine markers in a row leave a blank line between
     * paragraphs, and the empty string joined between them adds nothing.
     */
    private static NewsDetailsModel getRheumatoidDetails() {
        NewsDetailsModel model = new NewsDetailsModel();
        model.setTitle("Rheumatoid Arthritis");
        model.setContent("Rheumatoid arthritis (RA) is a form of arthritis that causes pain, swelling, stiffness and loss of function in your joints. It can affect any joint but is common in the wrist and fingers." + newLine+""+newLine+"More women than men get rheumatoid arthritis. It often starts in middle age and is most common in older people. You might have the disease for only a short time, or symptoms might come and go. The severe form can last a lifetime." + newLine+""+newLine+"Rheumatoid arthritis is different from osteoarthritis, the common arthritis that often comes with older age. RA can affect body parts besides joints, such as your eyes, mouth and lungs. RA is an autoimmune disease, which means the arthritis results from your immune system attacking your body's own tissues."+newLine+""+newLine+"No one knows what causes rheumatoid arthritis. Genes, environment, and hormones might contribute. Treatments include medicine, lifestyle changes, and surgery. These can slow or stop joint damage and reduce pain and swelling.");
        // For video entries the stored value is a bare video ID rather than a full link, the same
        // form YoutubeFragment takes as its videoId.
        model.addUrl("4lU_SUDAiGc");
        model.setContentType("video");
        model.setCreatedOn("");
        model.setCreatedBy("");
        model.setSequenceId(0);
        return model;
    }

    /**
     * Video entry with the longest text: headed sections, each heading wrapped in boldTag and
     * boldTagClose and followed by prose and bullet lists.
     */
    private static NewsDetailsModel getDengueDetails() {
        NewsDetailsModel model = new NewsDetailsModel();
        model.setTitle("Everything You Need to Know About Dengue");
        // Sections run in the order what, causes, symptoms, treatment and prevention; one newLine
        // separates paragraphs within a section, while two newLine markers come before each
        // heading after the first.
        model.setContent(boldTag+"What is Dengue?"+boldTagClose + newLine +"Dengue fever, commonly known as break bone fever is a flu-like illness caused by the Dengue virus. It is caused when an Aedes mosquito carrying the virus bites a healthy person. This disease is mainly found in the tropical and sub-tropical regions of the world. According to WHO, an estimated 500,000 people require hospitalization each year. Most cases occur in tropical areas of the world, with the population in the Indian subcontinent, Southeast Asia, Mexico, Africa, parts of Central and South America most susceptible to the disease. As per the data released by the Directorate of the National Vector Borne Disease Control Programme (NVBDCP), there have been 67,000 cases of Dengue fever as of 13th October 2019 in India."
                +newLine +newLine+ boldTag+"Causes of Dengue:"+boldTagClose  + newLine +"Dengue is caused due to four viruses, namely - DENV-1, DENV-2, DENV-3, and DENV-4. The virus enters a mosquito when it bites an already infected person. And the illness is spread when it bites a healthy person, and the virus spreads through the person\u2019s bloodstream."
                +newLine +"Once a person recovers, he is immune to the specific virus and not the other three types. The probability of developing severe Dengue fever, also known as Dengue Haemorrhagic Fever, increases if you're infected a second, third or fourth time."
                +newLine +newLine+ boldTag+"Symptoms of Dengue:"+boldTagClose + newLine +"Usually, symptoms of Dengue feel like an uncomplicated fever and not easily identifiable in teens and children. Dengue causes a fever of 104 F degrees along with at least two of these symptoms:"
                +newLine + bullet + "  Headache"+newLine +bullet +"  Muscle, bone and joint pain"+newLine +bullet +"  Nausea"+newLine +bullet +"  Vomiting"+newLine +bullet +"  Pain behind the eyes"
                +newLine +bullet +"  Swollen glands"+newLine +bullet +"  Rash"+newLine +newLine+"There are three types of fever a person is prone to, namely \u2013 Mild Dengue Fever, Dengue Haemorrhagic Fever and Dengue Shock Syndrome."
                +newLine + bullet + "  Mild Dengue Fever \u2013 Symptoms are seen after a week from the bite and include severe or fatal complications."
                +newLine + bullet + "  Dengue Haemorrhagic Fever \u2013 Symptoms are mild but can gradually worsen within a few days."
                +newLine +bullet +"  Dengue Shock Syndrome \u2013 This is a severe form of dengue and can even cause death."+newLine +newLine+ boldTag+"Dengue Treatment:"+boldTagClose  + newLine +"There is no specific treatment of Dengue fever or cure as Dengue is a virus. Timely intervention can help, depending on how severe the disease is. Here are a few basic treatments of Dengue fever:"
                +newLine +bullet +"  Medication: Painkillers like Tylenol or Paracetamol are generally prescribed to the patients. IV drips are sometimes supplemented in case of severe dehydration."
                +newLine +bullet +"  Stay hydrated: This is crucial as most of our bodily fluids are lost during vomiting and high fever. Continuous intake of fluids will make sure that the body does not easily dehydrate."
                +newLine +bullet +"  Hygiene: Hygiene is of the utmost importance, even more so when you are not well. The patient can opt for a sponge bath if not a regular bath. Add a few drops of disinfectant liquid like Dettol to the water being used for bathing. It is also advisable to sanitize your hand with a hand sanitizer like Dettol before and after visiting the patient in the hospital. Disinfect the water used to wash the patient\u2019s clothes with Dettol to rid the clothes of germs."
                +newLine +newLine+ boldTag+"Dengue Prevention :"+boldTagClose + newLine +"Researchers are still working on finding a specific cure for Dengue fever. Dengue fever treatment involves the use of pain relievers with acetaminophen. Additionally, your doctor will recommend you to drink plenty of fluids and take rest. The best way is prevention. Following are some actions you can take to keep yourself safe from the virus:"
                +newLine +bullet +"  Lesser skin exposure: Try wearing long pants and shirts to cover your skin surfaces and reducing the chances of bites. Mosquitoes are highly active early in the morning or evening, so try avoiding venturing out in those times."
                +newLine +bullet +"  Mosquito Repellent: A repellent with at least 10 per cent concentration of diethyltoluamide (DEET). A higher concentration is needed for longer exposures. You can apply the ointment daily to keep mosquitoes away."
                +newLine +bullet +"  Personal hygiene: When you are infected with any virus, you are extra sensitive to other illnesses. Use a hand sanitizer like Dettol liquid hand wash which acts to keep germs at bay. This liquid soap will protect you against many illness-causing germs."
                +newLine +bullet +"  Disinfect stagnant water: The Aedes mosquito breeds in clean and stagnant water. Keep water covered at all times and use a proper disinfectant if necessary. Turn over any vessels which can accumulate water and scrub the surfaces thoroughly so as to reduce the chances of developing a breeding ground for the mosquitoes."
                +newLine
        );
        // Bare video ID, as in the rheumatoid entry, matched with the video content type set on
        // the next line.
        model.addUrl("HAkYOOhbwos");
        model.setContentType("video");

        model.setCreatedOn("");
        model.setCreatedBy("");
        model.setSequenceId(0);
        return model;
    }

    /**
     * Banner entry with an empty title and empty content, so its five picture links are the only
     * data it carries for display.
     */
    private static NewsDetailsModel getBanner1(){
        NewsDetailsModel model = new NewsDetailsModel();
        model.setTitle("");
        model.setContent("");
        model.addUrl("https://witspress.co.za/wp-content/uploads/2019/02/9781776143146.jpg");
        model.addUrl("https://www.hst.org.za/publications/PublishingImages/Pages/SAHR2020/SAHRCFA2020Cover.png");
        model.addUrl("https://www.forbesafrica.com/wp-content/uploads/2020/04/alert-system-1024x1024.jpg");
        model.addUrl("https://addinfographic.com/uploads/infographics/aig-BsvX-4992.jpg");
        model.addUrl("https://www.expatica.com/app/uploads/sites/12/2014/05/Health-Insurance.jpg");

        // The banner type separates this entry from the image entries, which also carry picture
        // links.
        model.setContentType("banner");
        model.setCreatedOn("");
        model.setCreatedBy("");
        model.setSequenceId(0);
        return model;
    }
}
