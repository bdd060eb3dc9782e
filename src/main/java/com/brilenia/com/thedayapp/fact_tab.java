/*
 * Shows a list of fact records in a fragment and lets the user share any one of them as plain
 * text. When the view is created, it takes the record list and typeface from static fields on
 * MainActivity. It binds them to a ListView through an inner BaseAdapter and attaches a click
 * listener. The adapter and the click handler both read the same list by row position, so the text
 * shared for a row is the same getFact() value that row displays. Rows are recycled, and a
 * ViewHolder stored in each row's tag caches its TextView so the lookup runs once per inflated
 * row.
 */
package com.brilenia.com.thedayapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import calretor.thedayapp.com.dataStoreEndpoint.model.DatastoreRecord;

import java.util.List;

public class fact_tab extends Fragment {
    /**
     * Bound in onCreateView to the view with id thoughtlist in fragment_fact_tab; it is only valid
     * once that method has run.
     */
    ListView factlist;
    String[] facts ={
  "Kumbh Mela :- The Kumbh Mela (or Grand Pitcher Festival) is a huge Hindu religious festival that takes place in India every 12 years. In 2001, 60 million people attended, breaking the record for the world's biggest gathering. The mass of people was photographed from space by a satellite",
  "Hair :-\n* Facial hair grows faster than any other hair on the body. \n* Every day the average person loses 60-100 strands of hair.\n* Women's hair is about half the diameter of men's hair. \n* One human hair can support 3.5 ounces.\n* There are as many hairs per square inch on your body as a chimpanzee\n* The lifespan of a human hair is 3 to 7 years on average. \n* You must lose over 50% of your scalp hairs before it is apparent to anyone.",
  "The Brain :- \n* Nerve impulses to and from the brain travel as fast as 170 miles per hour.\n* The brain operates on the same amount of power as 10-watt light bulb.\n* The human brain cell can hold 5 times as much information as the Encyclopedia Britannica.\n* Your brain uses 20% of the oxygen that enters your bloodstream.\n* The brain is much more active at night than during the day. \n* Scientists say the higher your I.Q. the more you dream.\n* Neurons continue to grow throughout human life.\n* Information travels at different speeds within different types of neurons. \n* The brain itself cannot feel pain. \n* 80% of the brain is water.",
  "Alien :- In 2004, scientist examined a series of radio waves from space only to discover that one signal in particular was getting stronger. This could very well be a sign of alien life attempting to contact us, as radio waves are frequently sent out to space from earth in an attempt to reach life other than our own. Maybe they're finally calling back.",
  "Sperm :- We all know that sperm are necessary for creating another human being, but sometimes they don't get enough credit for their role. Maybe it is because the woman is the one who is responsible for carrying a new child within her body for the first months of its life. The reality is though, half of the genetic code of a child is carried within a man's sperm.\n\nMen need to regularly climax for healthy sperm.Infrequent ejaculation or sexual abstinence can lead to oxidative stress due to reduction in semen turn-over. This means that the sperm stay in the gonads longer and therefore are exposed to reactive oxygen species, leukocytes or other toxic substances which can damage them. One study showed that men who ejaculated 4 or more times per month, had better sperm morphology.",
  "The Heart :- The human heart creates enough pressure to squirt blood 30 feet. No wonder you can feel your heartbeat so easily. Pumping blood through your body quickly and efficiently takes quite a bit of pressure resulting in the strong contractions of the heart and the thick walls of the ventricles which push blood to the body.",
  "Stomach :- The acid in your stomach is strong enough to dissolve razorblades. While you certainly shouldn't test the fortitude of your stomach by eating a razorblade or any other metal object for that matter, the acids that digest the food you eat aren't to be taken lightly. Hydrochloric acid, the type found in your stomach, is not only good at dissolving the pizza you had for dinner but can also eat through many types of metal.",
  "You could remove a large part of your internal organs and survive. The human body may appear fragile but it's possible to survive even with the removal of the stomach, the spleen, 75 percent of the liver, 80 percent of the intestines, one kidney, one lung, and virtually every organ from the pelvic and groin area. You might not feel too great, but the missing organs wouldn't kill you.",
  "Sneezes regularly exceed 100 mph. There's a good reason why you can't keep your eyes open when you sneeze-that sneeze is rocketing out of your body at close to 100 mph. This is, of course, a good reason to cover your mouth when you sneeze.",
  "Women blink twice as many times as men do. That's a lot of blinking every day. The average person, man or woman, blinks about 13 times a minute.",
  "Approximately 75% of human waste is made of water. While we might typically think that urine is the liquid part of human waste products, the truth is that what we consider solid waste is actually mostly water as well. You should be thankful that most waste is fairly water-filled, as drier harder stools are what cause constipation and are much harder and sometimes painful to pass.",
  "Feet have 500,000 sweat glands and can produce more than a pint of sweat a day. With that kind of sweat-producing power it's no wonder that your gym shoes have a stench that can peel paint. Additionally, men usually have much more active sweat glands than women.",
  "Your teeth start growing 6 months before you are born. While few babies are born with teeth in place, the teeth that will eventually push through the gums of young children are formed long before the child even leaves the womb. At 9 to 12 weeks the fetus starts to form the teeth buds that will turn into baby teeth.",
  "Babies are always born with blue eyes. The color of your eyes depends on the genes you get from your parents, but at birth most babies appear to have blue eyes. The reason behind this is the pigment melanin. The melanin in a newborn's eyes often needs time after birth to be fully deposited or to be darkened by exposure to ultraviolet light, later revealing the baby's true eye color.",
  "After eating too much, your hearing is less sharp. If you're heading to a concert or a musical after a big meal you may be doing yourself a disservice. Try eating a smaller meal if you need to keep your hearing pitch perfect.",
  "Your eyes are always the same size from birth but your nose and ears never stop growing. When babies look up at you with those big eyes, they're the same size that they'll be carrying around in their bodies for the rest of their lives. Their ears and nose, however, will grow throughout their lives and research has shown that growth peaks in seven year cycles.",
  "Monday is the day of the week when the risk of heart attack is greatest. Yet another reason to loathe Mondays! A ten year study in Scotland found that 20% more people die of heart attacks on Mondays than any other day of the week. Researchers theorize that it's a combination of too much fun over the weekend with the stress of going back to work that causes the increase.",
  "Over 90% of diseases are caused or complicated by stress. That high stress job you have could be doing more than just wearing you down each day. It could also be increasing your chances of having a variety of serious medical conditions like depression, high blood pressure and heart disease",
  "A human head remains conscious for about 15 to 20 seconds after it is been decapitated. While it might be gross to think about, the blood in the head may be enough to keep someone alive and conscious for a few seconds after the head has been separated from the body, though reports as to the accuracy of this are widely varying.",
  "It takes 17 muscles to smile and 43 to frown. Unless you're trying to give your face a bit of a workout, smiling is a much easier option for most of us. Anyone who's ever scowled, squinted or frowned for a long period of time knows how it tires out the face which doesn't do a thing to improve your mood.",
  "Babies are born with 300 bones, but by adulthood the number is reduced to 206. The reason for this is that many of the bones of children are composed of smaller component bones that are not yet fused like those in the skull. This makes it easier for the baby to pass through the birth canal. The bones harden and fuse as the children grow.",
  "The strongest muscle in the human body is the tongue. While you may not be able to bench press much with your tongue, it is in fact the strongest muscle in your body in proportion to its size. If you think about it, every time you eat, swallow or talk you use your tongue, ensuring it gets quite a workout throughout the day.",
  "The tooth is the only part of the human body that can't repair itself. If you've ever chipped a tooth you know just how sadly true this one is. The outer layer of the tooth is enamel which is not a living tissue. Since it's not alive, it can't repair itself, leaving your dentist to do the work instead.",
  "Bone is stronger than some steel. This doesn't mean your bones can't break of course, as they are much less dense than steel. Bone has been found to have a tensile strength of 20,000 psi while steel is much higher at 70,000 psi. Steel is much heavier than bone, however, and pound for pound bone is the stronger material.",
  "The most common blood type in the world is Type O. Blood banks find it valuable as it can be given to those with both type A and B blood. The rarest blood type, A-H or Bombay blood due to the location of its discovery, has been found in less than hundred people since it was discovered.",
  "The colder the room you sleep in, the better the chances are that you'll have a bad dream. It isn't entirely clear to scientists why this is the case, but if you are opposed to having nightmares you might want to keep yourself a little toastier at night.",
  "Humans are the only animals to produce emotional tears. In the animal world, humans are the biggest crybabies, being the only animals who cry because they've had a bad day, lost a loved one, or just don't feel good.",
  "Right-handed people live, on average, nine years longer than left-handed people do. This doesn't have a genetic basis, but is largely due to the fact that a majority of the machines and tools we use on a daily basis are designed for those who are right handed, making them somewhat dangerous for lefties to use and resulting in thousands of accidents and deaths each year.",
  "Koalas and primates are the only animals with unique fingerprints. Humans, apes and koalas are unique in the animal kingdom due to the tiny prints on the fingers of their hands. Studies on primates have suggested that even cloned individuals have unique fingerprints.",
  "Human Brain :- The human brain is the most complex organ in the human body and probably the most complex creation present on this universe.\nThe human brain is the only organ in the human body that lacks nerves despite the fact that it acts as the central command for the central nervous system. This simply implies that, the human brain feels no pain."
};
    /**
     * Holds the same List object as MainActivity.list, not a copy, so the adapter and the click
     * handler always see its current contents.
     */
    List<DatastoreRecord> list;
    /**
     * Set from MainActivity in onCreateView and applied to every row in getView; the inner adapter
     * reads this field directly from the enclosing fragment.
     */
    Typeface typeface;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; passing container still lets the layout root resolve its layout parameters.
        View view= inflater.inflate(R.layout.fragment_fact_tab, container, false);
        // Both static values must already be set on MainActivity before this view is created,
        // because a null list would throw as soon as the ListView asks the adapter for its count.
        list=MainActivity.list;
        typeface=MainActivity.typeface;
        factlist=(ListView) view.findViewById(R.id.thoughtlist);
        // getActivity() is the hosting activity while onCreateView runs, and the adapter later
        // uses it as the Context for getting a LayoutInflater.
        factlist.setAdapter(new factAdapter(getActivity(),list));
        // Tapping a fact opens the system share sheet with its text
        factlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position is the same index getView used to fill the tapped row; no header views
                // are added to this ListView, so it needs no offset and maps straight to the list
                // entry.
                String content_headline=list.get(position).getFact();
                Intent shareIntent = new android.content.Intent();
                // ACTION_SEND with type text/plain and the fact in EXTRA_TEXT is the standard
                // plain-text share, so any receiving app reads the text from that extra.
                shareIntent.setAction(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,content_headline);
                // createChooser wraps the intent so the user picks a target app from a dialog
                // titled "Share via"; the activity is started through the fragment, which forwards
                // the request to its host activity.
                startActivity(android.content.Intent.createChooser(shareIntent, "Share via"));
            }
        });

        return view;
    }
    /**
     * Maps each DatastoreRecord to one TextView row. It is a non-static inner class, so it can
     * read the fragment's typeface field.
     */
    class factAdapter extends BaseAdapter {
        Context context;
        /**
         * The list reference passed in from onCreateView; the row count and each row's text follow
         * whatever that list holds when the ListView asks.
         */
        List<DatastoreRecord> li;

        public factAdapter(Context context, List<DatastoreRecord> li) {
            this.context = context;
            this.li = li;

        }

        @Override
        public int getCount() {

            // The ListView shows exactly this many rows, so an empty list shows none, and a null
            // list throws here.
            return li.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the raw DatastoreRecord, and callers must cast it; a position outside
            // 0..size-1 throws from the list.
            return li.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position also serves as the id, so an id points to whatever record sits at that
            // index; hasStableIds is not overridden, so BaseAdapter's default of false applies.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // convertView is null when the ListView has no scrolled-off row to reuse; in that case
            // a row is inflated and its TextView is looked up once and cached.
            if (convertView == null) {
                holder = new ViewHolder();
                // The inflater comes from the context given to the constructor, which is the
                // hosting activity.
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Passing parent with attachToRoot false gives the row its layout parameters from
                // the ListView without adding it, because the ListView adds returned rows itself.
                convertView = inflater.inflate(R.layout.textviews, parent, false);

                holder.textView = (TextView) convertView.findViewById(R.id.textView);

                // The holder is stored as the row's tag, so a later call that reuses this row can
                // get the TextView back without searching the view tree.
                convertView.setTag(holder);
            } else {
                // A reused row already carries its holder, so the findViewById lookup is skipped
                // for it.
                holder = (ViewHolder) convertView.getTag();
            }
            // Text, typeface and color are set on every call, not only when a row is inflated. A
            // reused row still shows the previous record, so for example a row first used for
            // position 0 and reused for position 12 would keep position 0's text without this
            // line.
            holder.textView.setText(li.get(position).getFact());
            holder.textView.setTypeface(typeface);
            // Every row's text is drawn in white, whatever the layout declares.
            holder.textView.setTextColor(Color.WHITE);
            return convertView;
        }
    }
    /**
     * Caches one row's TextView, with one instance per inflated row, attached by setTag and read
     * back by getTag in getView.
     */
    class ViewHolder {
        TextView textView;

    }
}
