/*
 * Holds a fixed in-memory catalogue of 1046 decoration images and serves lists of them filtered by
 * an integer type. Each image is an IconInfo with an id, a relative path and a type. The
 * constructor fills the catalogue once, and getIconFromServer only reads it.
 * loadMoreIconFromServer instead asks a remote script for more entries of one type past a given
 * id. saveIconStore, loadStoreIcon and removeStoreIcon keep one list per type in preferences
 * through the Activity given at construction, as a single "id,url;id,url" string under a key built
 * from the type. Saving never touches mIconList, and loading never adds to it.
 */
package sct.iconsuggestion.server;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONException;

import sct.iconsuggestion.item.IconInfo;
import sct.manager.JSONSharedPreferences;

/**
 * Only loadMoreIconFromServer makes a remote request. getIconFromServer reads the catalogue built
 * in the constructor, and the three store methods read and write preferences through
 * JSONSharedPreferences. An instance is cheap to query but costly to build, because every
 * construction adds all 1046 entries again. No field changes after the constructor returns apart
 * from the catalogue's own contents, and none of the methods change those.
 */
public class ControlServer {
    private final String TAG = ControlServer.class.getSimpleName();
    /**
     * Master catalogue, filled in the constructor and only iterated afterwards. Insertion order is
     * the order callers see, because getIconFromServer copies matching entries in iteration order.
     * The reference is final but the list itself is mutable. No method in this class adds to it or
     * removes from it after construction, so its size stays at 1046 for the life of the object.
     */
    private final LinkedList<IconInfo> mIconList = new LinkedList<IconInfo>();
    /**
     * Context passed to JSONSharedPreferences by saveIconStore, loadStoreIcon and removeStoreIcon.
     * The catalogue and the remote request do not use it. It is kept for as long as this object
     * lives.
     */
    private final Activity mActivity;

    /**
     * Builds the catalogue as 1046 add calls in 17 sections. Each section has one type number from
     * 1 to 17, and its paths begin with the folder named in the section comment: type 1 is
     * "background/", type 2 "beard/", up to type 17 "other/". Ids run from 1 to 1045 in list
     * order, with one exception, 1046, appended to the frame section. Nothing checks for duplicate
     * ids or paths, so keeping them unique is up to whoever edits this list.
     */
    public ControlServer(Activity act) {
        this.mActivity = act;
        // Background section: type 1, ids 1 to 30, all ".jpg" files under "background/". The
        // number in a file name does not follow the id, e.g. id 1 is bg17 and id 28 is bg11. So
        // the order of these lines, not the file numbers, decides the order getIconFromServer(1)
        // returns.
        mIconList.add(new IconInfo(1, "background/bg17_zps5a13eda0.jpg", 1));
        mIconList.add(new IconInfo(2, "background/bg16_zps9c4de416.jpg", 1));
        mIconList.add(new IconInfo(3, "background/bg130_zps2115a7f0.jpg", 1));
        mIconList.add(new IconInfo(4, "background/bg14_zpsf3bec6b9.jpg", 1));
        mIconList.add(new IconInfo(5, "background/bg129_zps4943c30c.jpg", 1));
        mIconList.add(new IconInfo(6, "background/bg126_zps71209dff.jpg", 1));
        mIconList.add(new IconInfo(7, "background/bg125_zpsaddc80c9.jpg", 1));
        mIconList.add(new IconInfo(8, "background/bg128_zps78ff4186.jpg", 1));
        mIconList.add(new IconInfo(9, "background/bg123_zpsd8293e0b.jpg", 1));
        // Last background entry. Id 31 starts the type 2 block on the next entry line, so ids stay
        // contiguous across the boundary. A new type 1 entry added here needs an id that no
        // section uses yet, because every id from 1 to 1046 is already taken.
        mIconList.add(new IconInfo(10, "background/bg127_zpsa21f7bf0.jpg", 1));
        mIconList.add(new IconInfo(11, "background/bg124_zpsed500943.jpg", 1));
        mIconList.add(new IconInfo(12, "background/bg122_zps6b7b5c6a.jpg", 1));
        mIconList.add(new IconInfo(13, "background/bg121_zpsf6420725.jpg", 1));
        mIconList.add(new IconInfo(14, "background/bg120_zps41eaa411.jpg", 1));
        mIconList.add(new IconInfo(15, "background/bg117_zpsbb93bde4.jpg", 1));
        mIconList.add(new IconInfo(16, "background/bg119_zps673c7d38.jpg", 1));
        mIconList.add(new IconInfo(17, "background/bg116_zps8dc4e229.jpg", 1));
        mIconList.add(new IconInfo(18, "background/bg118_zps04a64256.jpg", 1));
        mIconList.add(new IconInfo(19, "background/bg115_zpse2536131.jpg", 1));
        mIconList.add(new IconInfo(20, "background/bg114_zps098bddc5.jpg", 1));
        mIconList.add(new IconInfo(21, "background/bg19_zpsc992e294.jpg", 1));
        mIconList.add(new IconInfo(22, "background/bg112_zps1e034938.jpg", 1));
        mIconList.add(new IconInfo(23, "background/bg113_zps0be22639.jpg", 1));
        mIconList.add(new IconInfo(24, "background/bg18_zps294a19a4.jpg", 1));
        mIconList.add(new IconInfo(25, "background/bg111_zps89d06e80.jpg", 1));
        mIconList.add(new IconInfo(26, "background/bg110_zpsa769d8d5.jpg", 1));
        mIconList.add(new IconInfo(27, "background/bg15_zps7ef497a3.jpg", 1));
        mIconList.add(new IconInfo(28, "background/bg11_zps19b9f2ab.jpg", 1));
        mIconList.add(new IconInfo(29, "background/bg12_zps422fdccb.jpg", 1));
        mIconList.add(new IconInfo(30, "background/bg13_zpse0ad3bb5.jpg", 1));

        //beard
        mIconList.add(new IconInfo(31, "beard/ic_bea63_zps92ffd100.png", 2));
        // Beard section, which starts one line up with id 31: type 2, 64 entries with ids 31 to
        // 94, all ".png" under "beard/". File numbers fall loosely rather than strictly, e.g. id
        // 31 is ic_bea63 and id 32 is ic_bea51. Only the path string links an entry to its file.
        mIconList.add(new IconInfo(32, "beard/ic_bea51_zpsa285bf54.png", 2));
        mIconList.add(new IconInfo(33, "beard/ic_bea62_zps91c92954.png", 2));
        mIconList.add(new IconInfo(34, "beard/ic_bea64_zps5e801955.png", 2));
        mIconList.add(new IconInfo(35, "beard/ic_bea59_zpsd54d304b.png", 2));
        mIconList.add(new IconInfo(36, "beard/ic_bea61_zps125d4621.png", 2));
        mIconList.add(new IconInfo(37, "beard/ic_bea58_zps0e210893.png", 2));
        mIconList.add(new IconInfo(38, "beard/ic_bea57_zpsfb336f0b.png", 2));
        mIconList.add(new IconInfo(39, "beard/ic_bea60_zpsdf9c4c70.png", 2));
        mIconList.add(new IconInfo(40, "beard/ic_bea54_zps06cc5ed9.png", 2));
        mIconList.add(new IconInfo(41, "beard/ic_bea48_zps779650c9.png", 2));
        mIconList.add(new IconInfo(42, "beard/ic_bea56_zpsb592b831.png", 2));
        mIconList.add(new IconInfo(43, "beard/ic_bea46_zps8e14c0d9.png", 2));
        mIconList.add(new IconInfo(44, "beard/ic_bea55_zpscf32204f.png", 2));
        mIconList.add(new IconInfo(45, "beard/ic_bea53_zpsb3d6b252.png", 2));
        mIconList.add(new IconInfo(46, "beard/ic_bea52_zpsfce21f69.png", 2));
        mIconList.add(new IconInfo(47, "beard/ic_bea49_zpsce0ce8a9.png", 2));
        mIconList.add(new IconInfo(48, "beard/ic_bea47_zpsf3ba1315.png", 2));
        mIconList.add(new IconInfo(49, "beard/ic_bea50_zps84c9e596.png", 2));
        mIconList.add(new IconInfo(50, "beard/ic_bea45_zpsc2e954fe.png", 2));
        mIconList.add(new IconInfo(51, "beard/ic_bea40_zpsf1de72cd.png", 2));
        mIconList.add(new IconInfo(52, "beard/ic_bea42_zps42477c98.png", 2));
        mIconList.add(new IconInfo(53, "beard/ic_bea39_zps4d7036fc.png", 2));
        mIconList.add(new IconInfo(54, "beard/ic_bea44_zps816bd973.png", 2));
        mIconList.add(new IconInfo(55, "beard/ic_bea43_zps3e4b4b81.png", 2));
        mIconList.add(new IconInfo(56, "beard/ic_bea41_zps33d7c6bb.png", 2));
        mIconList.add(new IconInfo(57, "beard/ic_bea36_zps086297d8.png", 2));
        mIconList.add(new IconInfo(58, "beard/ic_bea34_zpsb42b38ac.png", 2));
        mIconList.add(new IconInfo(59, "beard/ic_bea38_zps66c08f13.png", 2));
        mIconList.add(new IconInfo(60, "beard/ic_bea37_zpsa24cafd6.png", 2));
        mIconList.add(new IconInfo(61, "beard/ic_bea30_zpsc6824aba.png", 2));
        mIconList.add(new IconInfo(62, "beard/ic_bea32_zps6e4a4961.png", 2));
        mIconList.add(new IconInfo(63, "beard/ic_bea33_zps6482e656.png", 2));
        mIconList.add(new IconInfo(64, "beard/ic_bea35_zps591f2827.png", 2));
        mIconList.add(new IconInfo(65, "beard/ic_bea25_zps74f981e5.png", 2));
        mIconList.add(new IconInfo(66, "beard/ic_bea31_zps15e042a5.png", 2));
        mIconList.add(new IconInfo(67, "beard/ic_bea26_zps0104c5fa.png", 2));
        mIconList.add(new IconInfo(68, "beard/ic_bea28_zps14f018f0.png", 2));
        mIconList.add(new IconInfo(69, "beard/ic_bea27_zpse4dfb2da.png", 2));
        mIconList.add(new IconInfo(70, "beard/ic_bea29_zps5754e6db.png", 2));
        mIconList.add(new IconInfo(71, "beard/ic_bea24_zpse0a91321.png", 2));
        mIconList.add(new IconInfo(72, "beard/ic_bea16_zpsd1eb3fdf.png", 2));
        mIconList.add(new IconInfo(73, "beard/ic_bea22_zpsb3bf6607.png", 2));
        mIconList.add(new IconInfo(74, "beard/ic_bea23_zpsa26353fb.png", 2));
        mIconList.add(new IconInfo(75, "beard/ic_bea19_zps67c7582e.png", 2));
        mIconList.add(new IconInfo(76, "beard/ic_bea15_zpsa25a1997.png", 2));
        mIconList.add(new IconInfo(77, "beard/ic_bea20_zps56ba21bc.png", 2));
        mIconList.add(new IconInfo(78, "beard/ic_bea21_zpsea9297ae.png", 2));
        mIconList.add(new IconInfo(79, "beard/ic_bea17_zps5f208d8f.png", 2));
        mIconList.add(new IconInfo(80, "beard/ic_bea18_zps94c2884c.png", 2));
        mIconList.add(new IconInfo(81, "beard/ic_bea12_zps253ddf3e.png", 2));
        mIconList.add(new IconInfo(82, "beard/ic_bea11_zpsfbcbccf8.png", 2));
        mIconList.add(new IconInfo(83, "beard/ic_bea14_zps9417a06a.png", 2));
        mIconList.add(new IconInfo(84, "beard/ic_bea13_zps242cc5cd.png", 2));
        mIconList.add(new IconInfo(85, "beard/ic_bea3_zpsf1403a43.png", 2));
        mIconList.add(new IconInfo(86, "beard/ic_bea4_zpsa887c1d3.png", 2));
        mIconList.add(new IconInfo(87, "beard/ic_bea7_zps0d4c62bc.png", 2));
        mIconList.add(new IconInfo(88, "beard/ic_bea10_zpse31d987b.png", 2));
        mIconList.add(new IconInfo(89, "beard/ic_bea8_zps4780860c.png", 2));
        mIconList.add(new IconInfo(90, "beard/ic_bea6_zpsdf67c098.png", 2));
        mIconList.add(new IconInfo(91, "beard/ic_bea9_zps6944c9cb.png", 2));
        mIconList.add(new IconInfo(92, "beard/ic_bea2_zps693d1d15.png", 2));
        mIconList.add(new IconInfo(93, "beard/ic_bea1_zpsfc6857da.png", 2));
        // Closes type 2 at id 94. Type 3 begins at id 95 on the first line after the Emoji section
        // comment, so any filter for type 2 stops exactly here.
        mIconList.add(new IconInfo(94, "beard/ic_bea5_zps08182824.png", 2));
        //Emoji
        mIconList.add(new IconInfo(95, "Emoji/thirst_zps509e3355.png", 3));
        // Emoji section, from id 95 one line up: type 3, 20 ".png" entries with ids 95 to 114
        // under "Emoji/". Unlike most sections the file names are words rather than numbers. A new
        // entry therefore needs only a path and an id not already used anywhere in the catalogue.
        mIconList.add(new IconInfo(96, "Emoji/smile_zpsd9f3915b.png", 3));
        mIconList.add(new IconInfo(97, "Emoji/sweat_zps2dbd29f2.png", 3));
        mIconList.add(new IconInfo(98, "Emoji/startle_zpsb09a3378.png", 3));
        mIconList.add(new IconInfo(99, "Emoji/confused_zps95f27bc7.png", 3));
        mIconList.add(new IconInfo(100, "Emoji/fire_zpsb2498666.png", 3));
        mIconList.add(new IconInfo(101, "Emoji/love_zpscc51e868.png", 3));
        mIconList.add(new IconInfo(102, "Emoji/cry_zps099b3d47.png", 3));
        mIconList.add(new IconInfo(103, "Emoji/burn_zps27a1ad54.png", 3));
        mIconList.add(new IconInfo(104, "Emoji/anger_zpsd3552ebc.png", 3));
        mIconList.add(new IconInfo(105, "Emoji/surprise_zps5a39d8db.png", 3));
        mIconList.add(new IconInfo(106, "Emoji/slobber_zps4d64b80b.png", 3));
        mIconList.add(new IconInfo(107, "Emoji/spook_zpsb8f3d0b2.png", 3));
        mIconList.add(new IconInfo(108, "Emoji/grimace_zpsebd732a5.png", 3));
        mIconList.add(new IconInfo(109, "Emoji/shout_zps28cb243a.png", 3));
        mIconList.add(new IconInfo(110, "Emoji/vomit_zps24267707.png", 3));
        mIconList.add(new IconInfo(111, "Emoji/question_zps242ae30d.png", 3));
        mIconList.add(new IconInfo(112, "Emoji/prettiness_zps124486a3.png", 3));
        mIconList.add(new IconInfo(113, "Emoji/miao_zps806a3be4.png", 3));
        mIconList.add(new IconInfo(114, "Emoji/cool_zpsbe69b96d.png", 3));
        //Emoji10
        mIconList.add(new IconInfo(115, "Emoji10/on21_zps843a8672.png", 4));
        // Emoji10 section, from id 115 one line up: type 4, 20 ".png" entries with ids 115 to 134
        // under "Emoji10/". The folder's number and the type differ: "Emoji10" maps to type 4,
        // "Emoji2" to 5 and "Emoji5" to 6. The type must therefore be read from this table, not
        // derived from the folder name.
        mIconList.add(new IconInfo(116, "Emoji10/on19_zpse055969b.png", 4));
        mIconList.add(new IconInfo(117, "Emoji10/on18_zps98397809.png", 4));
        mIconList.add(new IconInfo(118, "Emoji10/on9_zps8b9fbeca.png", 4));
        mIconList.add(new IconInfo(119, "Emoji10/on13_zpsf18fc3ab.png", 4));
        mIconList.add(new IconInfo(120, "Emoji10/on20_zpsb364c877.png", 4));
        mIconList.add(new IconInfo(121, "Emoji10/on17_zpsc44dcb18.png", 4));
        mIconList.add(new IconInfo(122, "Emoji10/on12_zps8c98f92c.png", 4));
        mIconList.add(new IconInfo(123, "Emoji10/on16_zps12eb276f.png", 4));
        mIconList.add(new IconInfo(124, "Emoji10/on14_zps59b0a6a8.png", 4));
        mIconList.add(new IconInfo(125, "Emoji10/on15_zpsea07515a.png", 4));
        mIconList.add(new IconInfo(126, "Emoji10/on4_zps69d96a09.png", 4));
        mIconList.add(new IconInfo(127, "Emoji10/on10_zpsd1fbfb80.png", 4));
        mIconList.add(new IconInfo(128, "Emoji10/on11_zps49fcbefb.png", 4));
        mIconList.add(new IconInfo(129, "Emoji10/on6_zps1ad1ddc5.png", 4));
        mIconList.add(new IconInfo(130, "Emoji10/on5_zps0dfa0121.png", 4));
        mIconList.add(new IconInfo(131, "Emoji10/on3_zpsec10ac60.png", 4));
        mIconList.add(new IconInfo(132, "Emoji10/on7_zpse75326ae.png", 4));
        mIconList.add(new IconInfo(133, "Emoji10/on2_zps2eb8ffdc.png", 4));
        // Closes type 4 at id 134 with on1. The on-numbers in this block run from 1 to 21 in
        // shuffled order. Neither their order nor their values affect the ids, which simply count
        // up by line.
        mIconList.add(new IconInfo(134, "Emoji10/on1_zps5eeadc58.png", 4));
        //Emoji2
        mIconList.add(new IconInfo(135, "Emoji2/sm_cat_smileys_image077_zpsc409667e.png", 5));
        // Emoji2 section, from id 135 one line up: type 5, 76 ".png" entries with ids 135 to 210
        // under "Emoji2/". The image numbers in the names lie between 001 and 080 in shuffled
        // order. Four of them, 018, 022, 023 and 024, do not appear, so the entry count is not the
        // highest image number.
        mIconList.add(new IconInfo(136, "Emoji2/sm_cat_smileys_image080_zps5628460d.png", 5));
        mIconList.add(new IconInfo(137, "Emoji2/sm_cat_smileys_image079_zps812d416b.png", 5));
        mIconList.add(new IconInfo(138, "Emoji2/sm_cat_smileys_image078_zpsbd7196d1.png", 5));
        mIconList.add(new IconInfo(139, "Emoji2/sm_cat_smileys_image076_zps99c29dae.png", 5));
        mIconList.add(new IconInfo(140, "Emoji2/sm_cat_smileys_image073_zps8e76a810.png", 5));
        mIconList.add(new IconInfo(141, "Emoji2/sm_cat_smileys_image075_zps6f0779cd.png", 5));
        mIconList.add(new IconInfo(142, "Emoji2/sm_cat_smileys_image074_zps78afcc3e.png", 5));
        mIconList.add(new IconInfo(143, "Emoji2/sm_cat_smileys_image071_zpsf192ac0c.png", 5));
        mIconList.add(new IconInfo(144, "Emoji2/sm_cat_smileys_image064_zpse59c9326.png", 5));
        mIconList.add(new IconInfo(145, "Emoji2/sm_cat_smileys_image072_zps3af6f45e.png", 5));
        mIconList.add(new IconInfo(146, "Emoji2/sm_cat_smileys_image070_zpsd063e387.png", 5));
        mIconList.add(new IconInfo(147, "Emoji2/sm_cat_smileys_image069_zps74d3f91f.png", 5));
        mIconList.add(new IconInfo(148, "Emoji2/sm_cat_smileys_image068_zpsf86d7f95.png", 5));
        mIconList.add(new IconInfo(149, "Emoji2/sm_cat_smileys_image065_zps1c8a2c6a.png", 5));
        mIconList.add(new IconInfo(150, "Emoji2/sm_cat_smileys_image067_zps5638dbc9.png", 5));
        mIconList.add(new IconInfo(151, "Emoji2/sm_cat_smileys_image066_zps01616c54.png", 5));
        mIconList.add(new IconInfo(152, "Emoji2/sm_cat_smileys_image061_zps5bed36e6.png", 5));
        mIconList.add(new IconInfo(153, "Emoji2/sm_cat_smileys_image063_zps919b20a9.png", 5));
        mIconList.add(new IconInfo(154, "Emoji2/sm_cat_smileys_image062_zpsc7bed470.png", 5));
        mIconList.add(new IconInfo(155, "Emoji2/sm_cat_smileys_image060_zps3b66fc8a.png", 5));
        mIconList.add(new IconInfo(156, "Emoji2/sm_cat_smileys_image059_zpsead0f53e.png", 5));
        mIconList.add(new IconInfo(157, "Emoji2/sm_cat_smileys_image054_zps922c2a2e.png", 5));
        mIconList.add(new IconInfo(158, "Emoji2/sm_cat_smileys_image057_zps79adf808.png", 5));
        mIconList.add(new IconInfo(159, "Emoji2/sm_cat_smileys_image058_zps6a6e74fc.png", 5));
        mIconList.add(new IconInfo(160, "Emoji2/sm_cat_smileys_image055_zpsc7f4cb6b.png", 5));
        mIconList.add(new IconInfo(161, "Emoji2/sm_cat_smileys_image056_zps285a484d.png", 5));
        mIconList.add(new IconInfo(162, "Emoji2/sm_cat_smileys_image053_zps2f14a47d.png", 5));
        mIconList.add(new IconInfo(163, "Emoji2/sm_cat_smileys_image049_zpsa2c1d010.png", 5));
        mIconList.add(new IconInfo(164, "Emoji2/sm_cat_smileys_image050_zps0a937b61.png", 5));
        mIconList.add(new IconInfo(165, "Emoji2/sm_cat_smileys_image052_zpsdd15fde1.png", 5));
        mIconList.add(new IconInfo(166, "Emoji2/sm_cat_smileys_image045_zps9988a844.png", 5));
        mIconList.add(new IconInfo(167, "Emoji2/sm_cat_smileys_image043_zpscdb0eef7.png", 5));
        mIconList.add(new IconInfo(168, "Emoji2/sm_cat_smileys_image047_zpscaea25d8.png", 5));
        mIconList.add(new IconInfo(169, "Emoji2/sm_cat_smileys_image051_zps96950851.png", 5));
        mIconList.add(new IconInfo(170, "Emoji2/sm_cat_smileys_image048_zps64e9d975.png", 5));
        mIconList.add(new IconInfo(171, "Emoji2/sm_cat_smileys_image046_zps05782439.png", 5));
        mIconList.add(new IconInfo(172, "Emoji2/sm_cat_smileys_image041_zps612beb6d.png", 5));
        mIconList.add(new IconInfo(173, "Emoji2/sm_cat_smileys_image038_zpsce139cfd.png", 5));
        mIconList.add(new IconInfo(174, "Emoji2/sm_cat_smileys_image042_zpsad30f691.png", 5));
        // An out-of-run number, image012, placed among the forties and thirties. It shows that
        // list position inside a type follows these lines, not any sort by image number.
        // getIconFromServer(5) returns id 175 between ids 174 and 176.
        mIconList.add(new IconInfo(175, "Emoji2/sm_cat_smileys_image012_zps13a8bdfb.png", 5));
        mIconList.add(new IconInfo(176, "Emoji2/sm_cat_smileys_image044_zpsa65267cb.png", 5));
        mIconList.add(new IconInfo(177, "Emoji2/sm_cat_smileys_image031_zpsf91dfb9f.png", 5));
        mIconList.add(new IconInfo(178, "Emoji2/sm_cat_smileys_image039_zpsf0ab552b.png", 5));
        mIconList.add(new IconInfo(179, "Emoji2/sm_cat_smileys_image040_zpsa14b5acc.png", 5));
        mIconList.add(new IconInfo(180, "Emoji2/sm_cat_smileys_image037_zps94e87e6c.png", 5));
        mIconList.add(new IconInfo(181, "Emoji2/sm_cat_smileys_image036_zps3d49d839.png", 5));
        mIconList.add(new IconInfo(182, "Emoji2/sm_cat_smileys_image033_zpsce90bca0.png", 5));
        mIconList.add(new IconInfo(183, "Emoji2/sm_cat_smileys_image035_zpsa4c72cd1.png", 5));
        mIconList.add(new IconInfo(184, "Emoji2/sm_cat_smileys_image034_zps1f46ec6d.png", 5));
        mIconList.add(new IconInfo(185, "Emoji2/sm_cat_smileys_image032_zps4f1045e1.png", 5));
        mIconList.add(new IconInfo(186, "Emoji2/sm_cat_smileys_image028_zps03c94d5d.png", 5));
        mIconList.add(new IconInfo(187, "Emoji2/sm_cat_smileys_image030_zpsbfaa8e61.png", 5));
        mIconList.add(new IconInfo(188, "Emoji2/sm_cat_smileys_image029_zps62625742.png", 5));
        mIconList.add(new IconInfo(189, "Emoji2/sm_cat_smileys_image027_zps1cf4c1c3.png", 5));
        mIconList.add(new IconInfo(190, "Emoji2/sm_cat_smileys_image025_zps4dad91d4.png", 5));
        mIconList.add(new IconInfo(191, "Emoji2/sm_cat_smileys_image026_zps7970171b.png", 5));
        mIconList.add(new IconInfo(192, "Emoji2/sm_cat_smileys_image021_zps3033a3cd.png", 5));
        mIconList.add(new IconInfo(193, "Emoji2/sm_cat_smileys_image013_zps54bcacaf.png", 5));
        mIconList.add(new IconInfo(194, "Emoji2/sm_cat_smileys_image020_zps494a5987.png", 5));
        mIconList.add(new IconInfo(195, "Emoji2/sm_cat_smileys_image019_zps1f80ffef.png", 5));
        mIconList.add(new IconInfo(196, "Emoji2/sm_cat_smileys_image014_zps287d5b13.png", 5));
        mIconList.add(new IconInfo(197, "Emoji2/sm_cat_smileys_image017_zpse95233db.png", 5));
        mIconList.add(new IconInfo(198, "Emoji2/sm_cat_smileys_image015_zpsf42159e6.png", 5));
        mIconList.add(new IconInfo(199, "Emoji2/sm_cat_smileys_image016_zps55748ab5.png", 5));
        mIconList.add(new IconInfo(200, "Emoji2/sm_cat_smileys_image008_zps632aa17f.png", 5));
        mIconList.add(new IconInfo(201, "Emoji2/sm_cat_smileys_image009_zps2f34c3c7.png", 5));
        mIconList.add(new IconInfo(202, "Emoji2/sm_cat_smileys_image011_zps8df68c1b.png", 5));
        mIconList.add(new IconInfo(203, "Emoji2/sm_cat_smileys_image010_zps9c65e6bc.png", 5));
        mIconList.add(new IconInfo(204, "Emoji2/sm_cat_smileys_image007_zps726cc73a.png", 5));
        mIconList.add(new IconInfo(205, "Emoji2/sm_cat_smileys_image002_zpseaf354a7.png", 5));
        mIconList.add(new IconInfo(206, "Emoji2/sm_cat_smileys_image003_zps35197de2.png", 5));
        mIconList.add(new IconInfo(207, "Emoji2/sm_cat_smileys_image001_zps3e113610.png", 5));
        mIconList.add(new IconInfo(208, "Emoji2/sm_cat_smileys_image004_zpsae60f414.png", 5));
        mIconList.add(new IconInfo(209, "Emoji2/sm_cat_smileys_image006_zps44e2e088.png", 5));
        mIconList.add(new IconInfo(210, "Emoji2/sm_cat_smileys_image005_zps9b996493.png", 5));
        //Emoji5
        mIconList.add(new IconInfo(211, "Emoji5/27_zpsbe5cb01c.png", 6));
        // Emoji5 section, from id 211 one line up: type 6 and the largest block, 237 entries with
        // ids 211 to 447. Its file names come in several families, including plain numbers,
        // deco_1_, deco_2_, deco_3_, scrawl_image_, s9_, s4_, icon_sticker_ and sm_cat_love_c_.
        // These families are interleaved rather than grouped. IconInfo holds only id, path and
        // type, so a family exists only as a shared prefix of the path string.
        mIconList.add(new IconInfo(212, "Emoji5/deco_1_20_zpsb665ee46.png", 6));
        mIconList.add(new IconInfo(213, "Emoji5/deco_1_23_zpsb8a35ecf.png", 6));
        mIconList.add(new IconInfo(214, "Emoji5/deco_1_21_zpsd8a0f612.png", 6));
        mIconList.add(new IconInfo(215, "Emoji5/deco_1_25_zpsfa298fff.png", 6));
        mIconList.add(new IconInfo(216, "Emoji5/deco_1_22_zpsabdabdc9.png", 6));
        mIconList.add(new IconInfo(217, "Emoji5/deco_1_24_zps7a2bfcac.png", 6));
        mIconList.add(new IconInfo(218, "Emoji5/deco_1_18_zps56fb0651.png", 6));
        mIconList.add(new IconInfo(219, "Emoji5/deco_1_19_zps6ec5913c.png", 6));
        mIconList.add(new IconInfo(220, "Emoji5/deco_1_16_zps0162143b.png", 6));
        mIconList.add(new IconInfo(221, "Emoji5/deco_1_17_zpsc6000a6a.png", 6));
        mIconList.add(new IconInfo(222, "Emoji5/deco_1_15_zps9cdac088.png", 6));
        mIconList.add(new IconInfo(223, "Emoji5/deco_1_14_zpsad792b9d.png", 6));
        mIconList.add(new IconInfo(224, "Emoji5/deco_1_13_zps93946438.png", 6));
        mIconList.add(new IconInfo(225, "Emoji5/deco_1_12_zpsa3e7d8ca.png", 6));
        mIconList.add(new IconInfo(226, "Emoji5/deco_1_8_zpsdc2c232b.png", 6));
        mIconList.add(new IconInfo(227, "Emoji5/deco_1_10_zps2c0fec47.png", 6));
        mIconList.add(new IconInfo(228, "Emoji5/deco_1_9_zpsfeec6ef5.png", 6));
        // Among the plain-numbered entries of type 6, which run 27, 26, 24, 22, then 15 down to 2
        // in loose order. Id 253 breaks the run with a non-numeric name. Nothing in the data
        // groups them, so they are returned interleaved with the deco_1_ files in this line order.
        mIconList.add(new IconInfo(229, "Emoji5/deco_1_11_zpsdaa8b6dc.png", 6));
        mIconList.add(new IconInfo(230, "Emoji5/26_zpsdfba5100.png", 6));
        mIconList.add(new IconInfo(231, "Emoji5/deco_1_7_zps9dbbae61.png", 6));
        mIconList.add(new IconInfo(232, "Emoji5/deco_1_6_zpsbd2952e1.png", 6));
        mIconList.add(new IconInfo(233, "Emoji5/deco_1_2_zps010bb305.png", 6));
        mIconList.add(new IconInfo(234, "Emoji5/deco_1_5_zps34309b68.png", 6));
        mIconList.add(new IconInfo(235, "Emoji5/deco_1_4_zps6e4e42d4.png", 6));
        mIconList.add(new IconInfo(236, "Emoji5/24_zps8fa05448.png", 6));
        mIconList.add(new IconInfo(237, "Emoji5/deco_1_3_zpsd0029256.png", 6));
        mIconList.add(new IconInfo(238, "Emoji5/deco_1_1_zpse17ea1db.png", 6));
        mIconList.add(new IconInfo(239, "Emoji5/22_zpsc1c1f3e3.png", 6));
        mIconList.add(new IconInfo(240, "Emoji5/15_zps6e7ffe54.png", 6));
        mIconList.add(new IconInfo(241, "Emoji5/17_zpsb232243f.png", 6));
        mIconList.add(new IconInfo(242, "Emoji5/21_zps682f000d.png", 6));
        mIconList.add(new IconInfo(243, "Emoji5/16_zps1e8e6070.png", 6));
        mIconList.add(new IconInfo(244, "Emoji5/13_zpsc7ea6156.png", 6));
        mIconList.add(new IconInfo(245, "Emoji5/6_zps505a845a.png", 6));
        mIconList.add(new IconInfo(246, "Emoji5/14_zps89e0d061.png", 6));
        mIconList.add(new IconInfo(247, "Emoji5/7_zps812822c3.png", 6));
        mIconList.add(new IconInfo(248, "Emoji5/11_zps82e97dbb.png", 6));
        mIconList.add(new IconInfo(249, "Emoji5/8_zps49a75aab.png", 6));
        mIconList.add(new IconInfo(250, "Emoji5/12_zpsd6256628.png", 6));
        mIconList.add(new IconInfo(251, "Emoji5/4_zps910e80bd.png", 6));
        mIconList.add(new IconInfo(252, "Emoji5/2_zps559d191e.png", 6));
        mIconList.add(new IconInfo(253, "Emoji5/share_coulple_yuelao_tw_zps79e34a2e.png", 6));
        mIconList.add(new IconInfo(254, "Emoji5/3_zpsc3cd4ac6.png", 6));
        // Start of the scrawl_image_ run inside type 6. Its names share an scrawl_image_N prefix
        // and end in _show or _draw_k, listed out of order, e.g. 19_draw_3 comes before 19_show.
        // These are plain type 6 entries, and only the path string ties entries with the same N
        // together.
        mIconList.add(new IconInfo(255, "Emoji5/scrawl_image_19_draw_3_zps85825f3d.png", 6));
        mIconList.add(new IconInfo(256, "Emoji5/scrawl_image_19_draw_2_zps1d1b872d.png", 6));
        mIconList.add(new IconInfo(257, "Emoji5/scrawl_image_19_show_zpsea2d6204.png", 6));
        mIconList.add(new IconInfo(258, "Emoji5/scrawl_image_19_draw_4_zps4bbe6503.png", 6));
        mIconList.add(new IconInfo(259, "Emoji5/scrawl_image_19_draw_1_zps247a6104.png", 6));
        mIconList.add(new IconInfo(260, "Emoji5/scrawl_image_18_show_zps6dc64bb1.png", 6));
        mIconList.add(new IconInfo(261, "Emoji5/scrawl_image_18_draw_1_zpsd8fc3835.png", 6));
        mIconList.add(new IconInfo(262, "Emoji5/scrawl_image_18_draw_4_zpsbbddf6e6.png", 6));
        mIconList.add(new IconInfo(263, "Emoji5/scrawl_image_17_draw_2_zpscfe7ba7b.png", 6));
        mIconList.add(new IconInfo(264, "Emoji5/scrawl_image_17_show_zpsbbc01364.png", 6));
        mIconList.add(new IconInfo(265, "Emoji5/scrawl_image_18_draw_2_zps2a5f2dc9.png", 6));
        mIconList.add(new IconInfo(266, "Emoji5/scrawl_image_18_draw_3_zps541ffd03.png", 6));
        mIconList.add(new IconInfo(267, "Emoji5/scrawl_image_17_draw_1_zpsf9608d1b.png", 6));
        mIconList.add(new IconInfo(268, "Emoji5/scrawl_image_17_draw_4_zps366a62b8.png", 6));
        mIconList.add(new IconInfo(269, "Emoji5/scrawl_image_16_show_zps7b1ce4f7.png", 6));
        mIconList.add(new IconInfo(270, "Emoji5/scrawl_image_16_draw_4_zps41df4c8b.png", 6));
        mIconList.add(new IconInfo(271, "Emoji5/scrawl_image_17_draw_3_zps2db174b8.png", 6));
        mIconList.add(new IconInfo(272, "Emoji5/scrawl_image_16_draw_2_zpse91375f2.png", 6));
        mIconList.add(new IconInfo(273, "Emoji5/scrawl_image_16_draw_3_zps50a505f5.png", 6));
        mIconList.add(new IconInfo(274, "Emoji5/scrawl_image_15_show_zps8fa507c8.png", 6));
        mIconList.add(new IconInfo(275, "Emoji5/scrawl_image_16_draw_1_zps02720cd7.png", 6));
        mIconList.add(new IconInfo(276, "Emoji5/scrawl_image_13_show_zpsc1f8aa8e.png", 6));
        mIconList.add(new IconInfo(277, "Emoji5/scrawl_image_14_draw_4_zpsd94ebd86.png", 6));
        mIconList.add(new IconInfo(278, "Emoji5/scrawl_image_15_draw_4_zps269cea48.png", 6));
        mIconList.add(new IconInfo(279, "Emoji5/scrawl_image_14_show_zps9a9b84e8.png", 6));
        mIconList.add(new IconInfo(280, "Emoji5/scrawl_image_15_draw_2_zps9de6eed0.png", 6));
        mIconList.add(new IconInfo(281, "Emoji5/scrawl_image_15_draw_3_zpse27c0169.png", 6));
        mIconList.add(new IconInfo(282, "Emoji5/scrawl_image_15_draw_1_zpse5433a1c.png", 6));
        mIconList.add(new IconInfo(283, "Emoji5/scrawl_image_14_draw_3_zps0fd8bab2.png", 6));
        mIconList.add(new IconInfo(284, "Emoji5/scrawl_image_14_draw_2_zps9698324d.png", 6));
        mIconList.add(new IconInfo(285, "Emoji5/scrawl_image_14_draw_1_zpsb7566cdb.png", 6));
        mIconList.add(new IconInfo(286, "Emoji5/scrawl_image_13_draw_3_zpsa6fc8d98.png", 6));
        mIconList.add(new IconInfo(287, "Emoji5/scrawl_image_13_draw_1_zps261913bf.png", 6));
        mIconList.add(new IconInfo(288, "Emoji5/scrawl_image_13_draw_2_zpsb3d2ad48.png", 6));
        mIconList.add(new IconInfo(289, "Emoji5/scrawl_image_11_show_zps10ea13a0.png", 6));
        mIconList.add(new IconInfo(290, "Emoji5/scrawl_image_13_draw_4_zps0ae32ab1.png", 6));
        mIconList.add(new IconInfo(291, "Emoji5/scrawl_image_12_draw_4_zpsf3c404c1.png", 6));
        mIconList.add(new IconInfo(292, "Emoji5/scrawl_image_12_show_zpsf6cf3bea.png", 6));
        mIconList.add(new IconInfo(293, "Emoji5/scrawl_image_12_draw_3_zps6ef7b6a8.png", 6));
        mIconList.add(new IconInfo(294, "Emoji5/scrawl_image_12_draw_2_zps1d435b20.png", 6));
        mIconList.add(new IconInfo(295, "Emoji5/scrawl_image_12_draw_1_zpsceb3354c.png", 6));
        mIconList.add(new IconInfo(296, "Emoji5/scrawl_image_11_draw_4_zpsf9c4a7ae.png", 6));
        mIconList.add(new IconInfo(297, "Emoji5/scrawl_image_9_show_zps8444dc80.png", 6));
        mIconList.add(new IconInfo(298, "Emoji5/scrawl_image_11_draw_3_zps18311af8.png", 6));
        mIconList.add(new IconInfo(299, "Emoji5/scrawl_image_11_draw_2_zpsea1954bd.png", 6));
        mIconList.add(new IconInfo(300, "Emoji5/scrawl_image_8_zps489a7759.png", 6));
        mIconList.add(new IconInfo(301, "Emoji5/scrawl_image_9_draw_2_zps279cec33.png", 6));
        mIconList.add(new IconInfo(302, "Emoji5/scrawl_image_11_draw_1_zpsba4c2861.png", 6));
        mIconList.add(new IconInfo(303, "Emoji5/scrawl_image_6_show_zpscbba9038.png", 6));
        mIconList.add(new IconInfo(304, "Emoji5/scrawl_image_7_show_zpsb3651acf.png", 6));
        mIconList.add(new IconInfo(305, "Emoji5/scrawl_image_7_draw_1_zps3a59ed6a.png", 6));
        mIconList.add(new IconInfo(306, "Emoji5/scrawl_image_7_draw_2_zps9e054689.png", 6));
        mIconList.add(new IconInfo(307, "Emoji5/scrawl_image_4_draw_2_zps95cba2d3.png", 6));
        mIconList.add(new IconInfo(308, "Emoji5/scrawl_image_6_draw_2_zpsbd2bc4ae.png", 6));
        mIconList.add(new IconInfo(309, "Emoji5/scrawl_image_4_show_zps127172bf.png", 6));
        mIconList.add(new IconInfo(310, "Emoji5/scrawl_image_6_draw_1_zps9b194af4.png", 6));
        mIconList.add(new IconInfo(311, "Emoji5/scrawl_image_4_draw_1_zps233c83aa.png", 6));
        mIconList.add(new IconInfo(312, "Emoji5/scrawl_image_2_zps43b21f13.png", 6));
        mIconList.add(new IconInfo(313, "Emoji5/scrawl_image_2_show_zpsddea4d6d.png", 6));
        mIconList.add(new IconInfo(314, "Emoji5/scrawl_image_1_show_zpsf3632aeb.png", 6));
        // First s9_ entry, id 315. The s9_0 to s9_12 files are interleaved with the scrawl pen
        // images up to id 334. The s4_ files follow from id 335 with numbers 0 to 14, up to id 350
        // where they mix with icon_sticker_ names.
        mIconList.add(new IconInfo(315, "Emoji5/s9_11_zpsbb11761e.png", 6));
        mIconList.add(new IconInfo(316, "Emoji5/scrawl_hollow_pen_img_zpseefb26f6.png", 6));
        mIconList.add(new IconInfo(317, "Emoji5/scrawl_image_1_draw_1_zps2669ff10.png", 6));
        mIconList.add(new IconInfo(318, "Emoji5/scrawl_gollow_pen_img_zps9d30fa9a.png", 6));
        mIconList.add(new IconInfo(319, "Emoji5/scrawl_image_1_draw_2_zps7e775b29.png", 6));
        mIconList.add(new IconInfo(320, "Emoji5/scrawl_blur_pen_img_zps14559982.png", 6));
        mIconList.add(new IconInfo(321, "Emoji5/s9_12_zpsef1da60a.png", 6));
        mIconList.add(new IconInfo(322, "Emoji5/scrawl_glow_pen_white_shadow_img_zps23e71aea.png", 6));
        mIconList.add(new IconInfo(323, "Emoji5/s9_6_zpsef5af033.png", 6));
        mIconList.add(new IconInfo(324, "Emoji5/s9_10_zpsf645e910.png", 6));
        mIconList.add(new IconInfo(325, "Emoji5/scrawl_alpha_pen_img_zps4e28e746.png", 6));
        mIconList.add(new IconInfo(326, "Emoji5/s9_3_zps4d303a96.png", 6));
        mIconList.add(new IconInfo(327, "Emoji5/s9_9_zpsd6405c7d.png", 6));
        mIconList.add(new IconInfo(328, "Emoji5/s9_1_zps099ef304.png", 6));
        mIconList.add(new IconInfo(329, "Emoji5/s9_8_zpscde86cb1.png", 6));
        mIconList.add(new IconInfo(330, "Emoji5/s9_4_zps50f1c1b8.png", 6));
        mIconList.add(new IconInfo(331, "Emoji5/s9_7_zps7c19f499.png", 6));
        mIconList.add(new IconInfo(332, "Emoji5/s9_5_zpsb9f681d0.png", 6));
        mIconList.add(new IconInfo(333, "Emoji5/s9_0_zps1a6340ee.png", 6));
        mIconList.add(new IconInfo(334, "Emoji5/s9_2_zpsc4411f3f.png", 6));
        mIconList.add(new IconInfo(335, "Emoji5/s4_14_zpsdd9cd297.png", 6));
        mIconList.add(new IconInfo(336, "Emoji5/s4_13_zps758fd30a.png", 6));
        mIconList.add(new IconInfo(337, "Emoji5/s4_12_zpsc4e43a2a.png", 6));
        mIconList.add(new IconInfo(338, "Emoji5/s4_11_zpsdd23ea98.png", 6));
        mIconList.add(new IconInfo(339, "Emoji5/s4_9_zpsecb611ca.png", 6));
        mIconList.add(new IconInfo(340, "Emoji5/s4_7_zps4fe02f9e.png", 6));
        mIconList.add(new IconInfo(341, "Emoji5/s4_10_zps93f0b035.png", 6));
        mIconList.add(new IconInfo(342, "Emoji5/s4_3_zps0f793074.png", 6));
        mIconList.add(new IconInfo(343, "Emoji5/s4_6_zpsa5c17a1e.png", 6));
        mIconList.add(new IconInfo(344, "Emoji5/s4_8_zps4a903c06.png", 6));
        mIconList.add(new IconInfo(345, "Emoji5/s4_4_zps871f3eff.png", 6));
        mIconList.add(new IconInfo(346, "Emoji5/s4_5_zpsfbac05ee.png", 6));
        mIconList.add(new IconInfo(347, "Emoji5/s4_1_zpscb6971bb.png", 6));
        mIconList.add(new IconInfo(348, "Emoji5/s4_0_zpse5576cd9.png", 6));
        // First ".jpg" in type 6. Ids 349, 351 to 358, 361 and 362 are ".jpg", while every other
        // type 6 path ends in ".png", so the file format cannot be assumed from the type. This
        // holds for the catalogue as a whole as well: types 8, 9 and 14 also mix formats.
        mIconList.add(new IconInfo(349, "Emoji5/icon_sticker_doodle_zps4c1c0800.jpg", 6));
        mIconList.add(new IconInfo(350, "Emoji5/s4_2_zpsd8478544.png", 6));
        mIconList.add(new IconInfo(351, "Emoji5/icon_sticker_yuppie_zps29eeccec.jpg", 6));
        mIconList.add(new IconInfo(352, "Emoji5/icon_sticker_worldcup2014_zps05816c6d.jpg", 6));
        mIconList.add(new IconInfo(353, "Emoji5/icon_sticker_textlabel_zps4ddebf6d.jpg", 6));
        mIconList.add(new IconInfo(354, "Emoji5/icon_sticker_valentine_zpsd127bcb9.jpg", 6));
        mIconList.add(new IconInfo(355, "Emoji5/icon_sticker_party_zps3a5a9207.jpg", 6));
        mIconList.add(new IconInfo(356, "Emoji5/icon_sticker_ragecomic_zpsfc230922.jpg", 6));
        mIconList.add(new IconInfo(357, "Emoji5/icon_sticker_love_zpse39d0215.jpg", 6));
        mIconList.add(new IconInfo(358, "Emoji5/icon_sticker_easter_zpsb1aca427.jpg", 6));
        // deco_3_ entries, ids 359 to 389 apart from the interleaved icon_sticker_ and deco_2_
        // lines. They count down from 27 to 1, but 27 and 24 come first and the rest are shuffled.
        // As with every section, order within the type is the order of these lines.
        mIconList.add(new IconInfo(359, "Emoji5/deco_3_27_zpsee64e51f.png", 6));
        mIconList.add(new IconInfo(360, "Emoji5/deco_3_24_zps1ce3bce3.png", 6));
        mIconList.add(new IconInfo(361, "Emoji5/icon_sticker_funny_zpsef02432e.jpg", 6));
        mIconList.add(new IconInfo(362, "Emoji5/icon_sticker_flagpaints_zps9f7d28aa.jpg", 6));
        mIconList.add(new IconInfo(363, "Emoji5/deco_3_25_zps134e59ac.png", 6));
        mIconList.add(new IconInfo(364, "Emoji5/deco_3_23_zps4bd18677.png", 6));
        mIconList.add(new IconInfo(365, "Emoji5/deco_3_22_zps4fe8385b.png", 6));
        mIconList.add(new IconInfo(366, "Emoji5/deco_3_26_zps3db05ac2.png", 6));
        mIconList.add(new IconInfo(367, "Emoji5/deco_3_18_zps0399511c.png", 6));
        mIconList.add(new IconInfo(368, "Emoji5/deco_3_21_zps6115ef93.png", 6));
        mIconList.add(new IconInfo(369, "Emoji5/deco_3_14_zps4edacf5d.png", 6));
        mIconList.add(new IconInfo(370, "Emoji5/deco_3_19_zps13c5f8b1.png", 6));
        mIconList.add(new IconInfo(371, "Emoji5/deco_3_16_zpsdc183c01.png", 6));
        mIconList.add(new IconInfo(372, "Emoji5/deco_3_17_zps2c7f7b21.png", 6));
        mIconList.add(new IconInfo(373, "Emoji5/deco_3_15_zps5a95c3d1.png", 6));
        mIconList.add(new IconInfo(374, "Emoji5/deco_3_12_zpsa6db4401.png", 6));
        mIconList.add(new IconInfo(375, "Emoji5/deco_3_13_zpsc52fd95d.png", 6));
        mIconList.add(new IconInfo(376, "Emoji5/deco_3_10_zps8b2592b1.png", 6));
        mIconList.add(new IconInfo(377, "Emoji5/deco_3_9_zpsa008400d.png", 6));
        mIconList.add(new IconInfo(378, "Emoji5/deco_3_11_zps3a5e387e.png", 6));
        mIconList.add(new IconInfo(379, "Emoji5/deco_3_7_zps0b738749.png", 6));
        mIconList.add(new IconInfo(380, "Emoji5/deco_3_5_zpsda20998a.png", 6));
        mIconList.add(new IconInfo(381, "Emoji5/deco_3_6_zps583eb601.png", 6));
        mIconList.add(new IconInfo(382, "Emoji5/deco_3_8_zpsfa76a08b.png", 6));
        mIconList.add(new IconInfo(383, "Emoji5/deco_3_4_zps3b41babe.png", 6));
        mIconList.add(new IconInfo(384, "Emoji5/deco_3_3_zps5f7e091b.png", 6));
        // deco_2_ entries begin here at id 385 and run with numbers from 36 down to 1 through id
        // 422. From id 417 they alternate with deco_1_26 to deco_1_35, which continue the deco_1_1
        // to deco_1_25 set near the start of this section at ids 212 to 238.
        mIconList.add(new IconInfo(385, "Emoji5/deco_2_32_zps93e2ba38.png", 6));
        mIconList.add(new IconInfo(386, "Emoji5/deco_2_36_zps906fe4aa.png", 6));
        mIconList.add(new IconInfo(387, "Emoji5/deco_3_1_zps9f763ad8.png", 6));
        mIconList.add(new IconInfo(388, "Emoji5/deco_2_35_zps419b9618.png", 6));
        mIconList.add(new IconInfo(389, "Emoji5/deco_3_2_zps4902e1fb.png", 6));
        mIconList.add(new IconInfo(390, "Emoji5/deco_2_33_zps0bc6eb28.png", 6));
        mIconList.add(new IconInfo(391, "Emoji5/deco_2_34_zps63b1e1b3.png", 6));
        mIconList.add(new IconInfo(392, "Emoji5/deco_2_31_zpsb8f5250b.png", 6));
        mIconList.add(new IconInfo(393, "Emoji5/deco_2_30_zps33a917f5.png", 6));
        mIconList.add(new IconInfo(394, "Emoji5/deco_2_28_zps85d41f54.png", 6));
        mIconList.add(new IconInfo(395, "Emoji5/deco_2_26_zps9c64411b.png", 6));
        mIconList.add(new IconInfo(396, "Emoji5/deco_2_24_zpsf1930384.png", 6));
        mIconList.add(new IconInfo(397, "Emoji5/deco_2_25_zps179af973.png", 6));
        mIconList.add(new IconInfo(398, "Emoji5/deco_2_29_zpsef68706a.png", 6));
        mIconList.add(new IconInfo(399, "Emoji5/deco_2_27_zps1dc4eb16.png", 6));
        mIconList.add(new IconInfo(400, "Emoji5/deco_2_15_zpsf3556b55.png", 6));
        mIconList.add(new IconInfo(401, "Emoji5/deco_2_23_zps8bf2fdb1.png", 6));
        mIconList.add(new IconInfo(402, "Emoji5/deco_2_22_zps6da1c9f1.png", 6));
        mIconList.add(new IconInfo(403, "Emoji5/deco_2_7_zps6014c63a.png", 6));
        mIconList.add(new IconInfo(404, "Emoji5/deco_2_17_zpsb5c921c9.png", 6));
        mIconList.add(new IconInfo(405, "Emoji5/deco_2_21_zpsc61f281a.png", 6));
        mIconList.add(new IconInfo(406, "Emoji5/deco_2_16_zps7a272473.png", 6));
        mIconList.add(new IconInfo(407, "Emoji5/deco_2_11_zps7abc43d1.png", 6));
        mIconList.add(new IconInfo(408, "Emoji5/deco_2_13_zps938c5a7a.png", 6));
        mIconList.add(new IconInfo(409, "Emoji5/deco_2_14_zpsf7369aa5.png", 6));
        mIconList.add(new IconInfo(410, "Emoji5/deco_2_9_zps2c4295bd.png", 6));
        mIconList.add(new IconInfo(411, "Emoji5/deco_2_12_zps8e234b33.png", 6));
        mIconList.add(new IconInfo(412, "Emoji5/deco_2_10_zpsc41dc78b.png", 6));
        mIconList.add(new IconInfo(413, "Emoji5/deco_2_6_zps1be84357.png", 6));
        mIconList.add(new IconInfo(414, "Emoji5/deco_2_8_zps2318188e.png", 6));
        mIconList.add(new IconInfo(415, "Emoji5/deco_2_2_zps9f47cc0d.png", 6));
        mIconList.add(new IconInfo(416, "Emoji5/deco_2_5_zps7ca07f45.png", 6));
        mIconList.add(new IconInfo(417, "Emoji5/deco_1_29_zpsa9372eb9.png", 6));
        mIconList.add(new IconInfo(418, "Emoji5/deco_2_4_zps82e6bf8c.png", 6));
        mIconList.add(new IconInfo(419, "Emoji5/deco_1_34_zps43c0677a.png", 6));
        mIconList.add(new IconInfo(420, "Emoji5/deco_2_3_zps5d505c4e.png", 6));
        mIconList.add(new IconInfo(421, "Emoji5/deco_1_35_zpsb5bc71c2.png", 6));
        mIconList.add(new IconInfo(422, "Emoji5/deco_2_1_zps7216a62d.png", 6));
        mIconList.add(new IconInfo(423, "Emoji5/deco_1_26_zps82fcd454.png", 6));
        mIconList.add(new IconInfo(424, "Emoji5/deco_1_33_zps6059a735.png", 6));
        mIconList.add(new IconInfo(425, "Emoji5/deco_1_27_zps8ff72346.png", 6));
        mIconList.add(new IconInfo(426, "Emoji5/deco_1_32_zpsaad018e0.png", 6));
        mIconList.add(new IconInfo(427, "Emoji5/deco_1_28_zps33360c04.png", 6));
        mIconList.add(new IconInfo(428, "Emoji5/deco_1_30_zps02bfbc9f.png", 6));
        mIconList.add(new IconInfo(429, "Emoji5/deco_1_31_zpsb700ad1a.png", 6));
        // The sm_cat_love_c_ names sit under type 6, ids 430 to 447, not under type 5 with the
        // other sm_cat_ files. Searching by name prefix and searching by type therefore give
        // different sets. getIconFromServer(5) never returns these 18 entries.
        mIconList.add(new IconInfo(430, "Emoji5/sm_cat_love_c_5_zpsfed9a94a.png", 6));
        mIconList.add(new IconInfo(431, "Emoji5/sm_cat_love_c_67_zps7a10b4ff.png", 6));
        mIconList.add(new IconInfo(432, "Emoji5/sm_cat_love_c_63_zps86acdfed.png", 6));
        mIconList.add(new IconInfo(433, "Emoji5/sm_cat_love_c_4_zps1772162a.png", 6));
        mIconList.add(new IconInfo(434, "Emoji5/sm_cat_love_c_34_zps4f43bae4.png", 6));
        mIconList.add(new IconInfo(435, "Emoji5/sm_cat_love_c_54_zps38901002.png", 6));
        mIconList.add(new IconInfo(436, "Emoji5/sm_cat_love_c_53_zpse4ad093e.png", 6));
        mIconList.add(new IconInfo(437, "Emoji5/sm_cat_love_c_42_zps09623492.png", 6));
        mIconList.add(new IconInfo(438, "Emoji5/sm_cat_love_c_41_zps7f41d9a1.png", 6));
        mIconList.add(new IconInfo(439, "Emoji5/sm_cat_love_c_39_zpsbf4bb742.png", 6));
        mIconList.add(new IconInfo(440, "Emoji5/sm_cat_love_c_19_zpsa4c7316a.png", 6));
        mIconList.add(new IconInfo(441, "Emoji5/sm_cat_love_c_31_zps820b3051.png", 6));
        mIconList.add(new IconInfo(442, "Emoji5/sm_cat_love_c_21_zps0fc19873.png", 6));
        mIconList.add(new IconInfo(443, "Emoji5/sm_cat_love_c_7_zps48fd9146.png", 6));
        mIconList.add(new IconInfo(444, "Emoji5/sm_cat_love_c_10_zps281a890f.png", 6));
        mIconList.add(new IconInfo(445, "Emoji5/sm_cat_love_c_17_zpsdb5eb7c5.png", 6));
        mIconList.add(new IconInfo(446, "Emoji5/sm_cat_love_c_16_zpsc2378aba.png", 6));
        // Closes type 6 at id 447. The next id, 448, is already the first Emoji7 entry. So a new
        // type 6 entry cannot take the following number and needs an id outside 1 to 1046.
        mIconList.add(new IconInfo(447, "Emoji5/sm_cat_love_c_3_zpse8205197.png", 6));
        //Emoji7
        mIconList.add(new IconInfo(448, "Emoji7/xx_8_zps3704ea1a.png", 7));
        // Emoji7 section, from id 448 one line up: type 7, ten ".png" files xx_1 to xx_10 in
        // shuffled order, ids 448 to 457. This is one of the two smallest blocks, together with
        // nose.
        mIconList.add(new IconInfo(449, "Emoji7/xx_9_zps274e7130.png", 7));
        mIconList.add(new IconInfo(450, "Emoji7/xx_10_zps16fc611a.png", 7));
        mIconList.add(new IconInfo(451, "Emoji7/xx_6_zps0d4af18f.png", 7));
        mIconList.add(new IconInfo(452, "Emoji7/xx_7_zpsedb6db87.png", 7));
        mIconList.add(new IconInfo(453, "Emoji7/xx_2_zpse158ce99.png", 7));
        mIconList.add(new IconInfo(454, "Emoji7/xx_5_zpsc81df414.png", 7));
        mIconList.add(new IconInfo(455, "Emoji7/xx_1_zps0ddb7ef5.png", 7));
        mIconList.add(new IconInfo(456, "Emoji7/xx_4_zps6cab51a6.png", 7));
        mIconList.add(new IconInfo(457, "Emoji7/xx_3_zpse769c697.png", 7));
        //Emoji8
        mIconList.add(new IconInfo(458, "Emoji8/157_zps6b510a66.png", 8));
        // Emoji8 section, from id 458 one line up: type 8, 157 entries with ids 458 to 614 under
        // "Emoji8/". The file numbers run loosely downward from 157 at id 458 to 1 at id 614. So
        // the highest file number has the lowest id, and getIconFromServer(8) returns them largely
        // in falling file order.
        mIconList.add(new IconInfo(459, "Emoji8/155_zps0701345a.png", 8));
        mIconList.add(new IconInfo(460, "Emoji8/156_zps19f207c9.png", 8));
        mIconList.add(new IconInfo(461, "Emoji8/154_zps32d56a73.png", 8));
        mIconList.add(new IconInfo(462, "Emoji8/152_zps7e8a3e22.png", 8));
        mIconList.add(new IconInfo(463, "Emoji8/153_zps97cd1810.png", 8));
        mIconList.add(new IconInfo(464, "Emoji8/151_zps22bc445a.png", 8));
        mIconList.add(new IconInfo(465, "Emoji8/148_zps59411c4b.png", 8));
        mIconList.add(new IconInfo(466, "Emoji8/150_zps65df7abf.png", 8));
        mIconList.add(new IconInfo(467, "Emoji8/149_zpsd44f9eea.png", 8));
        mIconList.add(new IconInfo(468, "Emoji8/147_zps712553e7.png", 8));
        mIconList.add(new IconInfo(469, "Emoji8/144_zps493d59e2.png", 8));
        mIconList.add(new IconInfo(470, "Emoji8/146_zps5186c57a.png", 8));
        mIconList.add(new IconInfo(471, "Emoji8/145_zps97ad5733.png", 8));
        mIconList.add(new IconInfo(472, "Emoji8/142_zps38792e3a.png", 8));
        mIconList.add(new IconInfo(473, "Emoji8/143_zpsf9d1a811.png", 8));
        mIconList.add(new IconInfo(474, "Emoji8/141_zpsf344ae95.png", 8));
        mIconList.add(new IconInfo(475, "Emoji8/138_zps39010847.png", 8));
        mIconList.add(new IconInfo(476, "Emoji8/140_zps7309ed98.png", 8));
        mIconList.add(new IconInfo(477, "Emoji8/139_zpsfd62b60d.png", 8));
        mIconList.add(new IconInfo(478, "Emoji8/131_zps910ddfc6.png", 8));
        mIconList.add(new IconInfo(479, "Emoji8/135_zps9ee8f386.png", 8));
        mIconList.add(new IconInfo(480, "Emoji8/136_zps28bef46d.png", 8));
        mIconList.add(new IconInfo(481, "Emoji8/137_zps29c8b5fa.png", 8));
        mIconList.add(new IconInfo(482, "Emoji8/133_zpsd18b6bbe.png", 8));
        mIconList.add(new IconInfo(483, "Emoji8/134_zpsc09890f3.png", 8));
        mIconList.add(new IconInfo(484, "Emoji8/130_zpsa843407a.png", 8));
        mIconList.add(new IconInfo(485, "Emoji8/132_zps2e6ccb19.png", 8));
        mIconList.add(new IconInfo(486, "Emoji8/127_zps502a1ac2.png", 8));
        mIconList.add(new IconInfo(487, "Emoji8/129_zps4e0c5f35.png", 8));
        mIconList.add(new IconInfo(488, "Emoji8/128_zpsfba95d8c.png", 8));
        mIconList.add(new IconInfo(489, "Emoji8/124_zps08584f50.png", 8));
        mIconList.add(new IconInfo(490, "Emoji8/126_zpsd6654be4.png", 8));
        mIconList.add(new IconInfo(491, "Emoji8/125_zps6f777636.png", 8));
        mIconList.add(new IconInfo(492, "Emoji8/119_zps7da4b8a8.png", 8));
        mIconList.add(new IconInfo(493, "Emoji8/123_zpsd19d8a1e.png", 8));
        mIconList.add(new IconInfo(494, "Emoji8/120_zpsaa645377.png", 8));
        mIconList.add(new IconInfo(495, "Emoji8/121_zps3a13dfb2.png", 8));
        mIconList.add(new IconInfo(496, "Emoji8/122_zpsabd0911c.png", 8));
        mIconList.add(new IconInfo(497, "Emoji8/117_zps9fbeec08.png", 8));
        mIconList.add(new IconInfo(498, "Emoji8/118_zps1fe732ad.png", 8));
        mIconList.add(new IconInfo(499, "Emoji8/115_zps99e74549.png", 8));
        mIconList.add(new IconInfo(500, "Emoji8/116_zps59736430.png", 8));
        mIconList.add(new IconInfo(501, "Emoji8/113_zps4ccd77e9.png", 8));
        mIconList.add(new IconInfo(502, "Emoji8/114_zps9070a2b1.png", 8));
        mIconList.add(new IconInfo(503, "Emoji8/110_zps4f5e29e0.png", 8));
        mIconList.add(new IconInfo(504, "Emoji8/106_zpsdd6d0994.png", 8));
        mIconList.add(new IconInfo(505, "Emoji8/111_zps227bc911.png", 8));
        mIconList.add(new IconInfo(506, "Emoji8/112_zps7cb248c1.png", 8));
        mIconList.add(new IconInfo(507, "Emoji8/108_zps8a40afe3.png", 8));
        mIconList.add(new IconInfo(508, "Emoji8/109_zps7f7f34d0.png", 8));
        mIconList.add(new IconInfo(509, "Emoji8/107_zps21c1f5f5.png", 8));
        mIconList.add(new IconInfo(510, "Emoji8/105_zpsd8147f68.png", 8));
        mIconList.add(new IconInfo(511, "Emoji8/98_zpsd3299156.png", 8));
        mIconList.add(new IconInfo(512, "Emoji8/101_zps85983b86.png", 8));
        mIconList.add(new IconInfo(513, "Emoji8/99_zps4b6d2d87.png", 8));
        mIconList.add(new IconInfo(514, "Emoji8/102_zps0b88ac1b.png", 8));
        mIconList.add(new IconInfo(515, "Emoji8/103_zpsb95f5a8d.png", 8));
        mIconList.add(new IconInfo(516, "Emoji8/104_zps0a76d70d.png", 8));
        mIconList.add(new IconInfo(517, "Emoji8/100_zpsfe31aa66.png", 8));
        mIconList.add(new IconInfo(518, "Emoji8/93_zpsa7574496.png", 8));
        mIconList.add(new IconInfo(519, "Emoji8/97_zpscf1ebfc0.png", 8));
        mIconList.add(new IconInfo(520, "Emoji8/96_zpsb17f35fa.png", 8));
        mIconList.add(new IconInfo(521, "Emoji8/95_zps57e671e5.png", 8));
        mIconList.add(new IconInfo(522, "Emoji8/94_zps7ac61a9e.png", 8));
        mIconList.add(new IconInfo(523, "Emoji8/91_zpsbdccf3c2.png", 8));
        mIconList.add(new IconInfo(524, "Emoji8/92_zps63e386ee.png", 8));
        mIconList.add(new IconInfo(525, "Emoji8/88_zpsd4330b7e.png", 8));
        mIconList.add(new IconInfo(526, "Emoji8/89_zps27bf73aa.png", 8));
        mIconList.add(new IconInfo(527, "Emoji8/90_zpse0336c92.png", 8));
        mIconList.add(new IconInfo(528, "Emoji8/87_zps28757479.png", 8));
        mIconList.add(new IconInfo(529, "Emoji8/84_zpsfe0f5dfb.png", 8));
        mIconList.add(new IconInfo(530, "Emoji8/83_zps6b24115e.png", 8));
        // The one ".jpg" in type 8; every other Emoji8 path ends in ".png". Code that handles
        // these paths has to handle both formats even within a single type.
        mIconList.add(new IconInfo(531, "Emoji8/86_zpsdc346852.jpg", 8));
        mIconList.add(new IconInfo(532, "Emoji8/85_zps0fb1fb3a.png", 8));
        mIconList.add(new IconInfo(533, "Emoji8/82_zpsd85d939e.png", 8));
        mIconList.add(new IconInfo(534, "Emoji8/72_zps5d306ad6.png", 8));
        mIconList.add(new IconInfo(535, "Emoji8/81_zps7e3bb1c3.png", 8));
        mIconList.add(new IconInfo(536, "Emoji8/79_zps2f0aff57.png", 8));
        mIconList.add(new IconInfo(537, "Emoji8/80_zps5003d472.png", 8));
        mIconList.add(new IconInfo(538, "Emoji8/78_zps6445a24a.png", 8));
        mIconList.add(new IconInfo(539, "Emoji8/77_zpsbbdba276.png", 8));
        mIconList.add(new IconInfo(540, "Emoji8/76_zps5b739bcd.png", 8));
        mIconList.add(new IconInfo(541, "Emoji8/74_zpsc6cfe9f5.png", 8));
        mIconList.add(new IconInfo(542, "Emoji8/75_zps8d35b4e6.png", 8));
        mIconList.add(new IconInfo(543, "Emoji8/68_zps36de251e.png", 8));
        mIconList.add(new IconInfo(544, "Emoji8/73_zpsa8a9664f.png", 8));
        mIconList.add(new IconInfo(545, "Emoji8/71_zps47f74e55.png", 8));
        mIconList.add(new IconInfo(546, "Emoji8/63_zps0a6b9556.png", 8));
        mIconList.add(new IconInfo(547, "Emoji8/70_zps80c1fd80.png", 8));
        mIconList.add(new IconInfo(548, "Emoji8/66_zps261006e9.png", 8));
        mIconList.add(new IconInfo(549, "Emoji8/69_zpsd54c71f9.png", 8));
        mIconList.add(new IconInfo(550, "Emoji8/67_zpsf7d92933.png", 8));
        mIconList.add(new IconInfo(551, "Emoji8/64_zps3704311b.png", 8));
        mIconList.add(new IconInfo(552, "Emoji8/65_zps3d1dc94a.png", 8));
        mIconList.add(new IconInfo(553, "Emoji8/60_zps624a143d.png", 8));
        mIconList.add(new IconInfo(554, "Emoji8/62_zps1692dce9.png", 8));
        mIconList.add(new IconInfo(555, "Emoji8/61_zps3cb13791.png", 8));
        mIconList.add(new IconInfo(556, "Emoji8/57_zps14488d5e.png", 8));
        mIconList.add(new IconInfo(557, "Emoji8/58_zps00055092.png", 8));
        mIconList.add(new IconInfo(558, "Emoji8/46_zpsd6640ea1.png", 8));
        mIconList.add(new IconInfo(559, "Emoji8/59_zpsd33cf8a1.png", 8));
        mIconList.add(new IconInfo(560, "Emoji8/56_zps311d4714.png", 8));
        mIconList.add(new IconInfo(561, "Emoji8/55_zps25ee9fb9.png", 8));
        mIconList.add(new IconInfo(562, "Emoji8/54_zpsd15e09fb.png", 8));
        mIconList.add(new IconInfo(563, "Emoji8/53_zps11e03d6b.png", 8));
        mIconList.add(new IconInfo(564, "Emoji8/51_zps3df9f518.png", 8));
        mIconList.add(new IconInfo(565, "Emoji8/52_zpsc1f5e73b.png", 8));
        mIconList.add(new IconInfo(566, "Emoji8/48_zpsb5bc57d6.png", 8));
        mIconList.add(new IconInfo(567, "Emoji8/50_zpsf34d3560.png", 8));
        mIconList.add(new IconInfo(568, "Emoji8/49_zps69e44c04.png", 8));
        mIconList.add(new IconInfo(569, "Emoji8/47_zps2c5731dd.png", 8));
        mIconList.add(new IconInfo(570, "Emoji8/44_zps5c48d423.png", 8));
        mIconList.add(new IconInfo(571, "Emoji8/45_zpsa9b3a57e.png", 8));
        // Out-of-run file number 20 at id 572, placed among the forties. The position comes from
        // the line order here, not from the name.
        mIconList.add(new IconInfo(572, "Emoji8/20_zps9cac60d8.png", 8));
        mIconList.add(new IconInfo(573, "Emoji8/42_zps47476964.png", 8));
        mIconList.add(new IconInfo(574, "Emoji8/43_zpsd6baf95c.png", 8));
        mIconList.add(new IconInfo(575, "Emoji8/41_zps87232e0b.png", 8));
        mIconList.add(new IconInfo(576, "Emoji8/40_zps2ff2723b.png", 8));
        mIconList.add(new IconInfo(577, "Emoji8/39_zpsbd5914a8.png", 8));
        mIconList.add(new IconInfo(578, "Emoji8/38_zpsa72a6d32.png", 8));
        mIconList.add(new IconInfo(579, "Emoji8/37_zpsf0e22bbd.png", 8));
        mIconList.add(new IconInfo(580, "Emoji8/25_zps83bca0e8.png", 8));
        mIconList.add(new IconInfo(581, "Emoji8/36_zpsac20ee9d.png", 8));
        mIconList.add(new IconInfo(582, "Emoji8/35_zps4f2e00a4.png", 8));
        mIconList.add(new IconInfo(583, "Emoji8/34_zpsb2192b0c.png", 8));
        mIconList.add(new IconInfo(584, "Emoji8/32_zpse97bf2da.png", 8));
        mIconList.add(new IconInfo(585, "Emoji8/33_zpsde6fb91e.png", 8));
        mIconList.add(new IconInfo(586, "Emoji8/30_zps20bba7c9.png", 8));
        mIconList.add(new IconInfo(587, "Emoji8/31_zps6a76fba9.png", 8));
        mIconList.add(new IconInfo(588, "Emoji8/29_zps2088b8ce.png", 8));
        mIconList.add(new IconInfo(589, "Emoji8/28_zps00f35bd9.png", 8));
        mIconList.add(new IconInfo(590, "Emoji8/24_zps3172b907.png", 8));
        mIconList.add(new IconInfo(591, "Emoji8/27_zps1d8a1503.png", 8));
        mIconList.add(new IconInfo(592, "Emoji8/26_zps55c51b7b.png", 8));
        mIconList.add(new IconInfo(593, "Emoji8/23_zps52cc7aaa.png", 8));
        mIconList.add(new IconInfo(594, "Emoji8/22_zps6777508b.png", 8));
        mIconList.add(new IconInfo(595, "Emoji8/21_zps769f57c9.png", 8));
        mIconList.add(new IconInfo(596, "Emoji8/15_zpsb289590f.png", 8));
        mIconList.add(new IconInfo(597, "Emoji8/19_zps20a41999.png", 8));
        mIconList.add(new IconInfo(598, "Emoji8/18_zps78e10dae.png", 8));
        mIconList.add(new IconInfo(599, "Emoji8/17_zps57f0d1aa.png", 8));
        mIconList.add(new IconInfo(600, "Emoji8/16_zps62b769e4.png", 8));
        mIconList.add(new IconInfo(601, "Emoji8/14_zpsa8c8e4a3.png", 8));
        mIconList.add(new IconInfo(602, "Emoji8/12_zps32e9e2c6.png", 8));
        mIconList.add(new IconInfo(603, "Emoji8/13_zps146363ed.png", 8));
        mIconList.add(new IconInfo(604, "Emoji8/11_zpsc63d9072.png", 8));
        mIconList.add(new IconInfo(605, "Emoji8/10_zps8051756f.png", 8));
        mIconList.add(new IconInfo(606, "Emoji8/9_zpsf12200f1.png", 8));
        mIconList.add(new IconInfo(607, "Emoji8/3_zpsaabe7925.png", 8));
        mIconList.add(new IconInfo(608, "Emoji8/5_zps62b5ff0e.png", 8));
        mIconList.add(new IconInfo(609, "Emoji8/8_zpsd0a3b81a.png", 8));
        mIconList.add(new IconInfo(610, "Emoji8/7_zps1f24684b.png", 8));
        mIconList.add(new IconInfo(611, "Emoji8/6_zps69fbc06e.png", 8));
        mIconList.add(new IconInfo(612, "Emoji8/2_zpsacbbc112.png", 8));
        mIconList.add(new IconInfo(613, "Emoji8/4_zpsfbac7db9.png", 8));
        // Closes type 8 at id 614 with file 1. A call to getIconFromServer(8) yields 157 entries,
        // and its last element has id 614.
        mIconList.add(new IconInfo(614, "Emoji8/1_zps59334e06.png", 8));
        //Emoji9
        mIconList.add(new IconInfo(615, "Emoji9/ic_che003_zps881eea89.jpg", 9));
        // Emoji9 section, from id 615 one line up: type 9, 92 entries with ids 615 to 706, mixing
        // ".jpg", ".gif" and ".png". The first five, ids 615 to 619, are the ic_che00N files, and
        // the rest are numbered from 248 down to 160.
        mIconList.add(new IconInfo(616, "Emoji9/ic_che004_zps4f35f5c4.jpg", 9));
        mIconList.add(new IconInfo(617, "Emoji9/ic_che001_zpse2f2fbbb.jpg", 9));
        mIconList.add(new IconInfo(618, "Emoji9/ic_che005_zps5aa58fe2.jpg", 9));
        mIconList.add(new IconInfo(619, "Emoji9/ic_che002_zpsa617fd2a.jpg", 9));
        // First ".gif" of type 9. Gifs, jpgs and pngs interleave through this block, so the format
        // changes from entry to entry.
        mIconList.add(new IconInfo(620, "Emoji9/241_zpsf0e02444.gif", 9));
        mIconList.add(new IconInfo(621, "Emoji9/247_zps8023e261.gif", 9));
        mIconList.add(new IconInfo(622, "Emoji9/249_zps5c25a843.gif", 9));
        mIconList.add(new IconInfo(623, "Emoji9/245_zps1e74b8ff.gif", 9));
        mIconList.add(new IconInfo(624, "Emoji9/242_zpsd71aa028.gif", 9));
        mIconList.add(new IconInfo(625, "Emoji9/246_zpsfe8236ee.gif", 9));
        mIconList.add(new IconInfo(626, "Emoji9/240_zpsf594d075.gif", 9));
        mIconList.add(new IconInfo(627, "Emoji9/234_zps456b927f.gif", 9));
        mIconList.add(new IconInfo(628, "Emoji9/243_zps56fadc94.gif", 9));
        mIconList.add(new IconInfo(629, "Emoji9/244_zpse67accc9.jpg", 9));
        mIconList.add(new IconInfo(630, "Emoji9/239_zps21bb0e8b.gif", 9));
        mIconList.add(new IconInfo(631, "Emoji9/237_zps92e92211.png", 9));
        mIconList.add(new IconInfo(632, "Emoji9/230_zpsddb15d8e.gif", 9));
        // File number 203 appears a second time here as a ".gif", after the ".jpg" at id 653.
        // Numbers 188, 187 and 186 also repeat with different suffixes or extensions at ids 675
        // and 679, 678 and 681, and 682 and 683. So only the full path, never the leading number,
        // identifies a file in this folder.
        mIconList.add(new IconInfo(633, "Emoji9/238_zpsac219a64.gif", 9));
        mIconList.add(new IconInfo(634, "Emoji9/235_zpsf9a25443.jpg", 9));
        mIconList.add(new IconInfo(635, "Emoji9/231_zps8c44007a.png", 9));
        mIconList.add(new IconInfo(636, "Emoji9/236_zps92c9cb88.jpg", 9));
        mIconList.add(new IconInfo(637, "Emoji9/233_zps3bd51a13.gif", 9));
        mIconList.add(new IconInfo(638, "Emoji9/229_zpsa80f7149.jpg", 9));
        mIconList.add(new IconInfo(639, "Emoji9/228_zps28b3c00e.jpg", 9));
        mIconList.add(new IconInfo(640, "Emoji9/223_zps2e014cd9.jpg", 9));
        mIconList.add(new IconInfo(641, "Emoji9/227_zpsdb0a37ff.jpg", 9));
        mIconList.add(new IconInfo(642, "Emoji9/221_zpsd5a832b6.jpg", 9));
        mIconList.add(new IconInfo(643, "Emoji9/222_zpsfc7c2e6b.jpg", 9));
        mIconList.add(new IconInfo(644, "Emoji9/216_zps16f15506.jpg", 9));
        mIconList.add(new IconInfo(645, "Emoji9/212_zps001a8c57.jpg", 9));
        mIconList.add(new IconInfo(646, "Emoji9/220_zps0dc3f83b.jpg", 9));
        mIconList.add(new IconInfo(647, "Emoji9/219_zps7513122b.jpg", 9));
        mIconList.add(new IconInfo(648, "Emoji9/213_zps2754fe48.jpg", 9));
        mIconList.add(new IconInfo(649, "Emoji9/218_zpse3d657e1.jpg", 9));
        mIconList.add(new IconInfo(650, "Emoji9/217_zps06a9afba.jpg", 9));
        mIconList.add(new IconInfo(651, "Emoji9/215_zpsc2dc33c9.jpg", 9));
        mIconList.add(new IconInfo(652, "Emoji9/214_zps0aa464e1.jpg", 9));
        mIconList.add(new IconInfo(653, "Emoji9/203_zps8a634ab9.jpg", 9));
        mIconList.add(new IconInfo(654, "Emoji9/206_zpsb2024aca.jpg", 9));
        mIconList.add(new IconInfo(655, "Emoji9/207_zps02983ed3.jpg", 9));
        mIconList.add(new IconInfo(656, "Emoji9/211_zps6fa06b5a.jpg", 9));
        mIconList.add(new IconInfo(657, "Emoji9/210_zpsfc0350d7.jpg", 9));
        mIconList.add(new IconInfo(658, "Emoji9/208_zpsdaf67e8d.jpg", 9));
        mIconList.add(new IconInfo(659, "Emoji9/209_zpsfcd35159.jpg", 9));
        mIconList.add(new IconInfo(660, "Emoji9/192_zps0f9eb9bd.jpg", 9));
        mIconList.add(new IconInfo(661, "Emoji9/202_zps02ad08af.jpg", 9));
        mIconList.add(new IconInfo(662, "Emoji9/203_zpsbc0e6cd9.gif", 9));
        mIconList.add(new IconInfo(663, "Emoji9/205_zps7d73457d.jpg", 9));
        mIconList.add(new IconInfo(664, "Emoji9/201_zps0cfa2c27.jpg", 9));
        mIconList.add(new IconInfo(665, "Emoji9/199_zps7581670a.jpg", 9));
        mIconList.add(new IconInfo(666, "Emoji9/194_zpsd013c221.jpg", 9));
        mIconList.add(new IconInfo(667, "Emoji9/200_zps0d466dc6.jpg", 9));
        mIconList.add(new IconInfo(668, "Emoji9/198_zps6fdf7d0e.jpg", 9));
        mIconList.add(new IconInfo(669, "Emoji9/196_zps0285dc93.jpg", 9));
        mIconList.add(new IconInfo(670, "Emoji9/197_zpsccfa7df9.jpg", 9));
        mIconList.add(new IconInfo(671, "Emoji9/195_zpsc8c2772a.jpg", 9));
        mIconList.add(new IconInfo(672, "Emoji9/193_zps6be9d0ae.jpg", 9));
        mIconList.add(new IconInfo(673, "Emoji9/190_zps56cb871b.jpg", 9));
        mIconList.add(new IconInfo(674, "Emoji9/191_zps222c9925.jpg", 9));
        mIconList.add(new IconInfo(675, "Emoji9/188_zpsaf66f636.png", 9));
        mIconList.add(new IconInfo(676, "Emoji9/189_zpscc3fdfff.jpg", 9));
        mIconList.add(new IconInfo(677, "Emoji9/174_zps5ac0330d.png", 9));
        mIconList.add(new IconInfo(678, "Emoji9/187_zpsf94b87c2.gif", 9));
        mIconList.add(new IconInfo(679, "Emoji9/188_zps99fa83cd.jpg", 9));
        mIconList.add(new IconInfo(680, "Emoji9/176_zps708e7397.png", 9));
        mIconList.add(new IconInfo(681, "Emoji9/187_zps6db8fb6c.jpg", 9));
        mIconList.add(new IconInfo(682, "Emoji9/186_zpse94fd6bb.png", 9));
        mIconList.add(new IconInfo(683, "Emoji9/186_zpsdfed8473.jpg", 9));
        mIconList.add(new IconInfo(684, "Emoji9/181_zps067d8370.png", 9));
        mIconList.add(new IconInfo(685, "Emoji9/182_zps926dccc5.png", 9));
        mIconList.add(new IconInfo(686, "Emoji9/180_zps3c7094f2.png", 9));
        mIconList.add(new IconInfo(687, "Emoji9/179_zps3a7d0b30.png", 9));
        mIconList.add(new IconInfo(688, "Emoji9/178_zpsb0e75d17.png", 9));
        mIconList.add(new IconInfo(689, "Emoji9/173_zpsf462a4da.png", 9));
        mIconList.add(new IconInfo(690, "Emoji9/172_zpsc0a40b15.png", 9));
        mIconList.add(new IconInfo(691, "Emoji9/166_zps158fb1b2.png", 9));
        mIconList.add(new IconInfo(692, "Emoji9/177_zps6800ef12.png", 9));
        mIconList.add(new IconInfo(693, "Emoji9/175_zpsef940edf.png", 9));
        mIconList.add(new IconInfo(694, "Emoji9/170_zpsd9711d46.png", 9));
        mIconList.add(new IconInfo(695, "Emoji9/171_zps89ff302b.png", 9));
        mIconList.add(new IconInfo(696, "Emoji9/169_zpse28f47fa.png", 9));
        mIconList.add(new IconInfo(697, "Emoji9/168_zps6b827593.png", 9));
        mIconList.add(new IconInfo(698, "Emoji9/167_zps1548bcd9.png", 9));
        mIconList.add(new IconInfo(699, "Emoji9/165_zpsa248218e.png", 9));
        mIconList.add(new IconInfo(700, "Emoji9/161_zps5754d9f7.png", 9));
        mIconList.add(new IconInfo(701, "Emoji9/164_zpsbe986bcc.png", 9));
        mIconList.add(new IconInfo(702, "Emoji9/162_zpscfeccb80.png", 9));
        mIconList.add(new IconInfo(703, "Emoji9/163_zps656d95ba.png", 9));
        mIconList.add(new IconInfo(704, "Emoji9/160_zps95546272.png", 9));
        // The last two type 9 entries, 248 and 232, break the falling number run that ends with
        // 160 at id 704. Ids still follow line order, so getIconFromServer(9) returns them last.
        mIconList.add(new IconInfo(705, "Emoji9/248_zpsb2b81c95.jpg", 9));
        mIconList.add(new IconInfo(706, "Emoji9/232_zps81dcf72d.jpg", 9));
        //eye
        mIconList.add(new IconInfo(707, "eye/ic_eye01_24_zpsebdbde5a.png", 10));
        // Eye section, from id 707 one line up: type 10, 46 ".png" entries with ids 707 to 752, in
        // two name families. ic_eye01_NN with two-digit numbers covers ids 707 to 729, and 03 and
        // 06 do not appear. ic_eyeN with numbers 1 to 23 covers ids 730 to 752.
        mIconList.add(new IconInfo(708, "eye/ic_eye01_25_zpsd0e8484e.png", 10));
        mIconList.add(new IconInfo(709, "eye/ic_eye01_21_zpsc6e4d7ee.png", 10));
        mIconList.add(new IconInfo(710, "eye/ic_eye01_18_zpsaf660ded.png", 10));
        mIconList.add(new IconInfo(711, "eye/ic_eye01_22_zpsda3d43e7.png", 10));
        mIconList.add(new IconInfo(712, "eye/ic_eye01_20_zpsb2f32405.png", 10));
        mIconList.add(new IconInfo(713, "eye/ic_eye01_23_zps98b8c784.png", 10));
        mIconList.add(new IconInfo(714, "eye/ic_eye01_19_zps3170e17c.png", 10));
        mIconList.add(new IconInfo(715, "eye/ic_eye01_15_zpse1d0cc64.png", 10));
        mIconList.add(new IconInfo(716, "eye/ic_eye01_14_zps94f4cc17.png", 10));
        mIconList.add(new IconInfo(717, "eye/ic_eye01_17_zpsed0e9855.png", 10));
        mIconList.add(new IconInfo(718, "eye/ic_eye01_16_zps33c2126c.png", 10));
        mIconList.add(new IconInfo(719, "eye/ic_eye01_13_zps68e943bf.png", 10));
        mIconList.add(new IconInfo(720, "eye/ic_eye01_11_zpseed2906f.png", 10));
        mIconList.add(new IconInfo(721, "eye/ic_eye01_10_zps083a4e6a.png", 10));
        mIconList.add(new IconInfo(722, "eye/ic_eye01_12_zps8b87990a.png", 10));
        mIconList.add(new IconInfo(723, "eye/ic_eye01_08_zps931e0e64.png", 10));
        mIconList.add(new IconInfo(724, "eye/ic_eye01_09_zps002b760e.png", 10));
        mIconList.add(new IconInfo(725, "eye/ic_eye01_07_zpsd7c0e8a5.png", 10));
        mIconList.add(new IconInfo(726, "eye/ic_eye01_02_zpsd5df9384.png", 10));
        mIconList.add(new IconInfo(727, "eye/ic_eye01_05_zpsb1887e2e.png", 10));
        mIconList.add(new IconInfo(728, "eye/ic_eye01_01_zps20268d93.png", 10));
        mIconList.add(new IconInfo(729, "eye/ic_eye01_04_zps8420b8c3.png", 10));
        // Switch from the ic_eye01_ family to the ic_eyeN family at id 730. Both families are the
        // same type, so getIconFromServer(10) returns all 46 entries together with nothing marking
        // the boundary.
        mIconList.add(new IconInfo(730, "eye/ic_eye13_zps59d70bdd.png", 10));
        mIconList.add(new IconInfo(731, "eye/ic_eye14_zpscc2c9b83.png", 10));
        mIconList.add(new IconInfo(732, "eye/ic_eye23_zps2ed14eab.png", 10));
        mIconList.add(new IconInfo(733, "eye/ic_eye18_zpsd9d5aca7.png", 10));
        mIconList.add(new IconInfo(734, "eye/ic_eye22_zps46640a39.png", 10));
        mIconList.add(new IconInfo(735, "eye/ic_eye20_zpsa3e4546d.png", 10));
        mIconList.add(new IconInfo(736, "eye/ic_eye19_zpsf1ae5017.png", 10));
        mIconList.add(new IconInfo(737, "eye/ic_eye21_zpsea1328fa.png", 10));
        mIconList.add(new IconInfo(738, "eye/ic_eye17_zps8b038e9e.png", 10));
        mIconList.add(new IconInfo(739, "eye/ic_eye16_zpsca2ebe3b.png", 10));
        mIconList.add(new IconInfo(740, "eye/ic_eye15_zpsf42253aa.png", 10));
        mIconList.add(new IconInfo(741, "eye/ic_eye4_zps697aa75a.png", 10));
        mIconList.add(new IconInfo(742, "eye/ic_eye12_zpsf327599b.png", 10));
        mIconList.add(new IconInfo(743, "eye/ic_eye9_zps0b73df27.png", 10));
        mIconList.add(new IconInfo(744, "eye/ic_eye10_zpsee35a4f9.png", 10));
        mIconList.add(new IconInfo(745, "eye/ic_eye11_zps3dd36c35.png", 10));
        mIconList.add(new IconInfo(746, "eye/ic_eye8_zpse7daa558.png", 10));
        mIconList.add(new IconInfo(747, "eye/ic_eye1_zps5a1e7d37.png", 10));
        mIconList.add(new IconInfo(748, "eye/ic_eye3_zps11f23a44.png", 10));
        mIconList.add(new IconInfo(749, "eye/ic_eye5_zps99a11f70.png", 10));
        mIconList.add(new IconInfo(750, "eye/ic_eye7_zpsd99b8e4e.png", 10));
        mIconList.add(new IconInfo(751, "eye/ic_eye6_zpsa7d5d2f0.png", 10));
        mIconList.add(new IconInfo(752, "eye/ic_eye2_zps42f06f10.png", 10));
        //frame
        mIconList.add(new IconInfo(753, "frame/ic001_frame9_zps0e53db67.png", 11));
        // Frame section, from id 753 one line up: type 11, 84 ".png" entries. The ids are 753 to
        // 835 plus 1046. They come in three families, ic001_frameN for ids 753 to 776, ic01_frameN
        // for ids 777 to 782 and ic_frameN for ids 783 to 835, followed by one differently named
        // entry.
        mIconList.add(new IconInfo(754, "frame/ic001_frame14_zpsedefb25c.png", 11));
        mIconList.add(new IconInfo(755, "frame/ic001_frame12_zpsfef04c7e.png", 11));
        mIconList.add(new IconInfo(756, "frame/ic001_frame10_zps15573066.png", 11));
        mIconList.add(new IconInfo(757, "frame/ic001_frame15_zps8c924453.png", 11));
        mIconList.add(new IconInfo(758, "frame/ic001_frame16_zpsf4d4d701.png", 11));
        mIconList.add(new IconInfo(759, "frame/ic001_frame13_zps60d96333.png", 11));
        mIconList.add(new IconInfo(760, "frame/ic001_frame24_zpsccb957f1.png", 11));
        mIconList.add(new IconInfo(761, "frame/ic001_frame11_zps84205cfb.png", 11));
        mIconList.add(new IconInfo(762, "frame/ic001_frame5_zps27c5ed81.png", 11));
        mIconList.add(new IconInfo(763, "frame/ic001_frame8_zps656ec0e6.png", 11));
        mIconList.add(new IconInfo(764, "frame/ic001_frame7_zps76d27ebd.png", 11));
        mIconList.add(new IconInfo(765, "frame/ic001_frame17_zps3c450db7.png", 11));
        mIconList.add(new IconInfo(766, "frame/ic001_frame6_zps8ad0a573.png", 11));
        mIconList.add(new IconInfo(767, "frame/ic001_frame19_zpse2d55ddb.png", 11));
        mIconList.add(new IconInfo(768, "frame/ic001_frame2_zps2071abdf.png", 11));
        mIconList.add(new IconInfo(769, "frame/ic001_frame3_zps57438d95.png", 11));
        mIconList.add(new IconInfo(770, "frame/ic001_frame4_zps3e653197.png", 11));
        mIconList.add(new IconInfo(771, "frame/ic001_frame21_zps540fa0b0.png", 11));
        mIconList.add(new IconInfo(772, "frame/ic001_frame1_zps84252491.png", 11));
        mIconList.add(new IconInfo(773, "frame/ic001_frame20_zps209103e1.png", 11));
        mIconList.add(new IconInfo(774, "frame/ic001_frame23_zps0deb8e88.png", 11));
        mIconList.add(new IconInfo(775, "frame/ic001_frame18_zps1f4696a8.png", 11));
        mIconList.add(new IconInfo(776, "frame/ic001_frame22_zps7d3e6467.png", 11));
        // Start of the six ic01_frameN entries, ids 777 to 782. Their numbers, 2 to 8 without 5,
        // overlap the ic001_ numbers, so the family prefix is part of what tells the files apart.
        mIconList.add(new IconInfo(777, "frame/ic01_frame4_zpsb5c224a8.png", 11));
        mIconList.add(new IconInfo(778, "frame/ic01_frame8_zps34528205.png", 11));
        mIconList.add(new IconInfo(779, "frame/ic01_frame7_zps814ec85d.png", 11));
        mIconList.add(new IconInfo(780, "frame/ic01_frame3_zps67cd4b9b.png", 11));
        mIconList.add(new IconInfo(781, "frame/ic01_frame6_zpsf1a53a1c.png", 11));
        mIconList.add(new IconInfo(782, "frame/ic01_frame2_zps3f971582.png", 11));
        // Start of the ic_frameN entries at id 783 with frame121. Numbers fall loosely to 9 at id
        // 831, and many values in that range are absent. The count of 53 entries cannot be read
        // off the file numbers.
        mIconList.add(new IconInfo(783, "frame/ic_frame121_zpsdf04cbdc.png", 11));
        mIconList.add(new IconInfo(784, "frame/ic_frame109_zps60fad41e.png", 11));
        mIconList.add(new IconInfo(785, "frame/ic_frame113_zpsa3d30321.png", 11));
        mIconList.add(new IconInfo(786, "frame/ic_frame110_zps9528673d.png", 11));
        mIconList.add(new IconInfo(787, "frame/ic_frame112_zps204b890f.png", 11));
        mIconList.add(new IconInfo(788, "frame/ic_frame107_zps08051a40.png", 11));
        mIconList.add(new IconInfo(789, "frame/ic_frame105_zps0c1b595e.png", 11));
        mIconList.add(new IconInfo(790, "frame/ic_frame101_zpsae85aa85.png", 11));
        mIconList.add(new IconInfo(791, "frame/ic_frame97_zpsd16b57ad.png", 11));
        mIconList.add(new IconInfo(792, "frame/ic_frame94_zps59240035.png", 11));
        mIconList.add(new IconInfo(793, "frame/ic_frame92_zpsf752df10.png", 11));
        mIconList.add(new IconInfo(794, "frame/ic_frame90_zpsccedbc75.png", 11));
        mIconList.add(new IconInfo(795, "frame/ic_frame82_zpsdb4d708e.png", 11));
        mIconList.add(new IconInfo(796, "frame/ic_frame85_zps27b32c18.png", 11));
        mIconList.add(new IconInfo(797, "frame/ic_frame83_zps6dd64517.png", 11));
        mIconList.add(new IconInfo(798, "frame/ic_frame79_zps7f258b65.png", 11));
        mIconList.add(new IconInfo(799, "frame/ic_frame75_zps50641fb0.png", 11));
        mIconList.add(new IconInfo(800, "frame/ic_frame77_zpsce70b76e.png", 11));
        mIconList.add(new IconInfo(801, "frame/ic_frame74_zpsef507e2e.png", 11));
        mIconList.add(new IconInfo(802, "frame/ic_frame73_zps53e0c787.png", 11));
        mIconList.add(new IconInfo(803, "frame/ic_frame72_zpsf8418616.png", 11));
        mIconList.add(new IconInfo(804, "frame/ic_frame65_zpsb858918f.png", 11));
        mIconList.add(new IconInfo(805, "frame/ic_frame71_zpsaa2533ce.png", 11));
        mIconList.add(new IconInfo(806, "frame/ic_frame70_zps84acab77.png", 11));
        mIconList.add(new IconInfo(807, "frame/ic_frame63_zps211127d5.png", 11));
        mIconList.add(new IconInfo(808, "frame/ic_frame69_zpsb1d3ee3c.png", 11));
        mIconList.add(new IconInfo(809, "frame/ic_frame64_zps7c943cc8.png", 11));
        mIconList.add(new IconInfo(810, "frame/ic_frame67_zpse51b23c5.png", 11));
        mIconList.add(new IconInfo(811, "frame/ic_frame60_zps24938702.png", 11));
        mIconList.add(new IconInfo(812, "frame/ic_frame55_zps7da0f59f.png", 11));
        mIconList.add(new IconInfo(813, "frame/ic_frame61_zpsb08c504c.png", 11));
        mIconList.add(new IconInfo(814, "frame/ic_frame44_zps2b193765.png", 11));
        mIconList.add(new IconInfo(815, "frame/ic_frame57_zpsfee7a9b3.png", 11));
        mIconList.add(new IconInfo(816, "frame/ic_frame54_zps53798397.png", 11));
        mIconList.add(new IconInfo(817, "frame/ic_frame52_zpsbe780fa5.png", 11));
        mIconList.add(new IconInfo(818, "frame/ic_frame53_zpsa731f79c.png", 11));
        mIconList.add(new IconInfo(819, "frame/ic_frame45_zps682fe401.png", 11));
        mIconList.add(new IconInfo(820, "frame/ic_frame47_zps86a809c1.png", 11));
        mIconList.add(new IconInfo(821, "frame/ic_frame46_zps82d618ec.png", 11));
        mIconList.add(new IconInfo(822, "frame/ic_frame35_zpsebc1b7e1.png", 11));
        mIconList.add(new IconInfo(823, "frame/ic_frame36_zpsec3fbee5.png", 11));
        mIconList.add(new IconInfo(824, "frame/ic_frame33_zps318b52c8.png", 11));
        mIconList.add(new IconInfo(825, "frame/ic_frame29_zps23ed682f.png", 11));
        mIconList.add(new IconInfo(826, "frame/ic_frame31_zpsec6fafc7.png", 11));
        mIconList.add(new IconInfo(827, "frame/ic_frame32_zpsf0d997af.png", 11));
        mIconList.add(new IconInfo(828, "frame/ic_frame17_zps2fcb3b79.png", 11));
        mIconList.add(new IconInfo(829, "frame/ic_frame18_zps46ad741a.png", 11));
        mIconList.add(new IconInfo(830, "frame/ic_frame11_zps9f1733dd.png", 11));
        mIconList.add(new IconInfo(831, "frame/ic_frame9_zps3abe162b.png", 11));
        mIconList.add(new IconInfo(832, "frame/ic_frame15_zps18846362.png", 11));
        mIconList.add(new IconInfo(833, "frame/ic_frame13_zps39141021.png", 11));
        mIconList.add(new IconInfo(834, "frame/ic_frame14_zps4a398d22.png", 11));
        mIconList.add(new IconInfo(835, "frame/ic_frame12_zps24b422b9.png", 11));
        // The only entry whose id breaks the running sequence: 1046 comes after 835, and the glass
        // section resumes at 836. It is the largest id in the catalogue and is returned last by
        // getIconFromServer(11). So anything that takes the last entry's id for type 11 gets 1046,
        // not 835.
        mIconList.add(new IconInfo(1046, "frame/wanted_once_piece_zpsz04wxpqa.png", 11));
        //glass
        mIconList.add(new IconInfo(836, "glass/ic_gla38_zpsb47d7e60.png", 12));
        // Glass section, from id 836 one line up: type 12, 49 ".png" entries with ids 836 to 884,
        // named ic_glaN. Every N from 1 to 49 appears once, in loose falling order starting with
        // 38, 48 and 49.
        mIconList.add(new IconInfo(837, "glass/ic_gla48_zps17059d30.png", 12));
        mIconList.add(new IconInfo(838, "glass/ic_gla49_zps31893766.png", 12));
        mIconList.add(new IconInfo(839, "glass/ic_gla47_zps5e3c38d6.png", 12));
        mIconList.add(new IconInfo(840, "glass/ic_gla45_zpsbc989c21.png", 12));
        mIconList.add(new IconInfo(841, "glass/ic_gla46_zps69cac2c2.png", 12));
        mIconList.add(new IconInfo(842, "glass/ic_gla43_zps4ab44bb8.png", 12));
        mIconList.add(new IconInfo(843, "glass/ic_gla40_zps5fc76850.png", 12));
        mIconList.add(new IconInfo(844, "glass/ic_gla39_zps8f436bed.png", 12));
        mIconList.add(new IconInfo(845, "glass/ic_gla44_zpsc2be183d.png", 12));
        mIconList.add(new IconInfo(846, "glass/ic_gla42_zps5ef1d8a2.png", 12));
        mIconList.add(new IconInfo(847, "glass/ic_gla41_zps81bed637.png", 12));
        mIconList.add(new IconInfo(848, "glass/ic_gla32_zps23a9132a.png", 12));
        mIconList.add(new IconInfo(849, "glass/ic_gla33_zps08375d60.png", 12));
        mIconList.add(new IconInfo(850, "glass/ic_gla36_zps26f734df.png", 12));
        mIconList.add(new IconInfo(851, "glass/ic_gla31_zpsdc0b7429.png", 12));
        mIconList.add(new IconInfo(852, "glass/ic_gla37_zps61309750.png", 12));
        mIconList.add(new IconInfo(853, "glass/ic_gla35_zpse6ec04fb.png", 12));
        mIconList.add(new IconInfo(854, "glass/ic_gla34_zps10c21f89.png", 12));
        mIconList.add(new IconInfo(855, "glass/ic_gla30_zps3d5aebac.png", 12));
        mIconList.add(new IconInfo(856, "glass/ic_gla27_zps909623bc.png", 12));
        mIconList.add(new IconInfo(857, "glass/ic_gla29_zps559208a9.png", 12));
        mIconList.add(new IconInfo(858, "glass/ic_gla23_zps0d6da499.png", 12));
        mIconList.add(new IconInfo(859, "glass/ic_gla25_zps0e2b83b6.png", 12));
        mIconList.add(new IconInfo(860, "glass/ic_gla28_zps597f7874.png", 12));
        mIconList.add(new IconInfo(861, "glass/ic_gla26_zpsb961087c.png", 12));
        mIconList.add(new IconInfo(862, "glass/ic_gla24_zpsad35d7cb.png", 12));
        mIconList.add(new IconInfo(863, "glass/ic_gla16_zps94d3cbc3.png", 12));
        mIconList.add(new IconInfo(864, "glass/ic_gla19_zps22aee609.png", 12));
        mIconList.add(new IconInfo(865, "glass/ic_gla22_zpsb954f580.png", 12));
        mIconList.add(new IconInfo(866, "glass/ic_gla18_zps48ed9f45.png", 12));
        mIconList.add(new IconInfo(867, "glass/ic_gla20_zpsce493dd5.png", 12));
        mIconList.add(new IconInfo(868, "glass/ic_gla21_zps038f8272.png", 12));
        mIconList.add(new IconInfo(869, "glass/ic_gla15_zps7f353969.png", 12));
        mIconList.add(new IconInfo(870, "glass/ic_gla17_zps11cd346f.png", 12));
        mIconList.add(new IconInfo(871, "glass/ic_gla12_zps897d3628.png", 12));
        mIconList.add(new IconInfo(872, "glass/ic_gla13_zps522ce35c.png", 12));
        mIconList.add(new IconInfo(873, "glass/ic_gla14_zps0c930003.png", 12));
        mIconList.add(new IconInfo(874, "glass/ic_gla11_zpsab8c3119.png", 12));
        mIconList.add(new IconInfo(875, "glass/ic_gla10_zps290f39d0.png", 12));
        mIconList.add(new IconInfo(876, "glass/ic_gla6_zpsd39735eb.png", 12));
        mIconList.add(new IconInfo(877, "glass/ic_gla4_zps5990d9d4.png", 12));
        mIconList.add(new IconInfo(878, "glass/ic_gla7_zpsd88284e9.png", 12));
        mIconList.add(new IconInfo(879, "glass/ic_gla9_zps804ef88d.png", 12));
        mIconList.add(new IconInfo(880, "glass/ic_gla8_zps1ad52604.png", 12));
        mIconList.add(new IconInfo(881, "glass/ic_gla5_zpsd5eafaf5.png", 12));
        mIconList.add(new IconInfo(882, "glass/ic_gla3_zpsb785b3c4.png", 12));
        mIconList.add(new IconInfo(883, "glass/ic_gla1_zps81bb0df0.png", 12));
        mIconList.add(new IconInfo(884, "glass/ic_gla2_zpsa3b33449.png", 12));
        //hair
        mIconList.add(new IconInfo(885, "hair/ic_hai37_zps0641a73a.png", 13));
        // Hair section, from id 885 one line up: type 13, 50 ".png" entries with ids 885 to 934,
        // named ic_haiN with N from 1 to 50. They are listed loosely from high to low, ending with
        // 4 and 2.
        mIconList.add(new IconInfo(886, "hair/ic_hai40_zps08991203.png", 13));
        mIconList.add(new IconInfo(887, "hair/ic_hai49_zps73c413b3.png", 13));
        mIconList.add(new IconInfo(888, "hair/ic_hai48_zps25c3d3ce.png", 13));
        mIconList.add(new IconInfo(889, "hair/ic_hai45_zpsc11eff5a.png", 13));
        mIconList.add(new IconInfo(890, "hair/ic_hai47_zps90090a2b.png", 13));
        mIconList.add(new IconInfo(891, "hair/ic_hai50_zpsd744105c.png", 13));
        mIconList.add(new IconInfo(892, "hair/ic_hai41_zpsd0bb21b6.png", 13));
        mIconList.add(new IconInfo(893, "hair/ic_hai46_zpsfb6e802b.png", 13));
        mIconList.add(new IconInfo(894, "hair/ic_hai44_zps9a461d23.png", 13));
        mIconList.add(new IconInfo(895, "hair/ic_hai43_zps238161d4.png", 13));
        mIconList.add(new IconInfo(896, "hair/ic_hai35_zpscf41968e.png", 13));
        mIconList.add(new IconInfo(897, "hair/ic_hai39_zpsd2bd99b7.png", 13));
        mIconList.add(new IconInfo(898, "hair/ic_hai38_zpsa665b44d.png", 13));
        mIconList.add(new IconInfo(899, "hair/ic_hai42_zps1dc1796e.png", 13));
        mIconList.add(new IconInfo(900, "hair/ic_hai32_zpsb758b572.png", 13));
        mIconList.add(new IconInfo(901, "hair/ic_hai31_zps29ebb2db.png", 13));
        mIconList.add(new IconInfo(902, "hair/ic_hai36_zpse5c17f47.png", 13));
        mIconList.add(new IconInfo(903, "hair/ic_hai34_zpsceb41e4e.png", 13));
        mIconList.add(new IconInfo(904, "hair/ic_hai33_zps9a79a44f.png", 13));
        mIconList.add(new IconInfo(905, "hair/ic_hai29_zpsf7f74e24.png", 13));
        mIconList.add(new IconInfo(906, "hair/ic_hai30_zps28610e89.png", 13));
        mIconList.add(new IconInfo(907, "hair/ic_hai27_zps8962c8ca.png", 13));
        mIconList.add(new IconInfo(908, "hair/ic_hai26_zps62ba4a5d.png", 13));
        mIconList.add(new IconInfo(909, "hair/ic_hai28_zps50da4875.png", 13));
        mIconList.add(new IconInfo(910, "hair/ic_hai23_zps72993cd8.png", 13));
        mIconList.add(new IconInfo(911, "hair/ic_hai25_zps7829c3ce.png", 13));
        mIconList.add(new IconInfo(912, "hair/ic_hai24_zps7217ca4a.png", 13));
        mIconList.add(new IconInfo(913, "hair/ic_hai22_zps69ea01e3.png", 13));
        mIconList.add(new IconInfo(914, "hair/ic_hai14_zps7514e2b2.png", 13));
        mIconList.add(new IconInfo(915, "hair/ic_hai19_zpsca2d8dcc.png", 13));
        mIconList.add(new IconInfo(916, "hair/ic_hai21_zps8a493371.png", 13));
        mIconList.add(new IconInfo(917, "hair/ic_hai18_zps90d23d67.png", 13));
        mIconList.add(new IconInfo(918, "hair/ic_hai20_zps882dbb3f.png", 13));
        mIconList.add(new IconInfo(919, "hair/ic_hai17_zps09678abc.png", 13));
        mIconList.add(new IconInfo(920, "hair/ic_hai9_zps72b42749.png", 13));
        mIconList.add(new IconInfo(921, "hair/ic_hai16_zpsc62ec641.png", 13));
        mIconList.add(new IconInfo(922, "hair/ic_hai12_zps8d8de379.png", 13));
        mIconList.add(new IconInfo(923, "hair/ic_hai7_zpsa57ff243.png", 13));
        mIconList.add(new IconInfo(924, "hair/ic_hai11_zps65022c2a.png", 13));
        mIconList.add(new IconInfo(925, "hair/ic_hai13_zps365b5f64.png", 13));
        mIconList.add(new IconInfo(926, "hair/ic_hai15_zps90198fcb.png", 13));
        mIconList.add(new IconInfo(927, "hair/ic_hai8_zps3ff78c03.png", 13));
        mIconList.add(new IconInfo(928, "hair/ic_hai10_zpse0b5f9c5.png", 13));
        mIconList.add(new IconInfo(929, "hair/ic_hai6_zpsfaa9adde.png", 13));
        mIconList.add(new IconInfo(930, "hair/ic_hai3_zpsff36a85f.png", 13));
        mIconList.add(new IconInfo(931, "hair/ic_hai1_zps53a59961.png", 13));
        mIconList.add(new IconInfo(932, "hair/ic_hai5_zps54a24611.png", 13));
        mIconList.add(new IconInfo(933, "hair/ic_hai4_zps0ddea44e.png", 13));
        mIconList.add(new IconInfo(934, "hair/ic_hai2_zpsfbc6a08e.png", 13));
        //hat
        mIconList.add(new IconInfo(935, "hat/ic_hat01_16_zps0cab12a9.png", 14));
        // Hat section, from id 935 one line up: type 14, 66 entries with ids 935 to 1000, in two
        // families. ic_hat01_NN with numbers 01 to 26 covers ids 935 to 960, and ic_hatN covers
        // ids 961 to 1000. The section mixes ".png" and ".gif" files.
        mIconList.add(new IconInfo(936, "hat/ic_hat01_08_zpsee2b9f2a.png", 14));
        mIconList.add(new IconInfo(937, "hat/ic_hat01_19_zps4001fbb7.png", 14));
        mIconList.add(new IconInfo(938, "hat/ic_hat01_13_zpsdf289a9b.png", 14));
        mIconList.add(new IconInfo(939, "hat/ic_hat01_18_zpsfc32f328.png", 14));
        mIconList.add(new IconInfo(940, "hat/ic_hat01_15_zpsd03a3129.png", 14));
        mIconList.add(new IconInfo(941, "hat/ic_hat01_17_zpsb53dc867.png", 14));
        mIconList.add(new IconInfo(942, "hat/ic_hat01_14_zpsb3fccbde.png", 14));
        mIconList.add(new IconInfo(943, "hat/ic_hat01_12_zpsff0bb5f7.png", 14));
        mIconList.add(new IconInfo(944, "hat/ic_hat01_09_zpsbd905935.png", 14));
        mIconList.add(new IconInfo(945, "hat/ic_hat01_10_zps0505fe0a.png", 14));
        mIconList.add(new IconInfo(946, "hat/ic_hat01_05_zps935b43bf.png", 14));
        mIconList.add(new IconInfo(947, "hat/ic_hat01_11_zps6f194618.png", 14));
        mIconList.add(new IconInfo(948, "hat/ic_hat01_07_zps1e6ad8a1.png", 14));
        mIconList.add(new IconInfo(949, "hat/ic_hat01_02_zps282b7f05.png", 14));
        mIconList.add(new IconInfo(950, "hat/ic_hat01_04_zpsb2e97a66.png", 14));
        mIconList.add(new IconInfo(951, "hat/ic_hat01_26_zps2b8fe9fe.png", 14));
        mIconList.add(new IconInfo(952, "hat/ic_hat01_03_zps93b7c7e3.png", 14));
        mIconList.add(new IconInfo(953, "hat/ic_hat01_06_zpsb865ce30.png", 14));
        mIconList.add(new IconInfo(954, "hat/ic_hat01_23_zps2ce6a319.png", 14));
        mIconList.add(new IconInfo(955, "hat/ic_hat01_01_zpsf60d0ef5.png", 14));
        mIconList.add(new IconInfo(956, "hat/ic_hat01_22_zps6231d0f1.png", 14));
        mIconList.add(new IconInfo(957, "hat/ic_hat01_24_zps78f11219.png", 14));
        mIconList.add(new IconInfo(958, "hat/ic_hat01_20_zps8ab449b0.png", 14));
        mIconList.add(new IconInfo(959, "hat/ic_hat01_21_zps6e13acc8.png", 14));
        mIconList.add(new IconInfo(960, "hat/ic_hat01_25_zps42e437e5.png", 14));
        // Start of the ic_hatN family at id 961 with ic_hat41. Its 40 entries carry numbers from 1
        // to 41, with 9 absent. They stay type 14 like the ic_hat01_ entries above.
        mIconList.add(new IconInfo(961, "hat/ic_hat41_zps905a3b0b.png", 14));
        mIconList.add(new IconInfo(962, "hat/ic_hat25_zps31527005.png", 14));
        mIconList.add(new IconInfo(963, "hat/ic_hat39_zpsf9c9f9b4.png", 14));
        mIconList.add(new IconInfo(964, "hat/ic_hat40_zps5202ebc7.png", 14));
        mIconList.add(new IconInfo(965, "hat/ic_hat36_zpscb5527fa.png", 14));
        mIconList.add(new IconInfo(966, "hat/ic_hat37_zps3989d4cd.png", 14));
        mIconList.add(new IconInfo(967, "hat/ic_hat35_zps0cce78bb.png", 14));
        mIconList.add(new IconInfo(968, "hat/ic_hat38_zps712d8a6c.png", 14));
        mIconList.add(new IconInfo(969, "hat/ic_hat31_zps3a49c2b9.png", 14));
        mIconList.add(new IconInfo(970, "hat/ic_hat26_zpsc852aef9.png", 14));
        mIconList.add(new IconInfo(971, "hat/ic_hat34_zps0883bfff.png", 14));
        mIconList.add(new IconInfo(972, "hat/ic_hat33_zpse90843bf.png", 14));
        // First ".gif" in type 14. The gif entries are ids 973, 979, 980 and 982 to 992. Every
        // other hat entry is ".png", so the format must be taken from each path, not from the
        // type.
        mIconList.add(new IconInfo(973, "hat/ic_hat17_zps9ec089dc.gif", 14));
        mIconList.add(new IconInfo(974, "hat/ic_hat28_zpscbafabfd.png", 14));
        mIconList.add(new IconInfo(975, "hat/ic_hat29_zpsc4d42a43.png", 14));
        mIconList.add(new IconInfo(976, "hat/ic_hat32_zpsdf51e789.png", 14));
        mIconList.add(new IconInfo(977, "hat/ic_hat30_zps00c48601.png", 14));
        mIconList.add(new IconInfo(978, "hat/ic_hat27_zps5b0582bd.png", 14));
        mIconList.add(new IconInfo(979, "hat/ic_hat22_zps982d7664.gif", 14));
        mIconList.add(new IconInfo(980, "hat/ic_hat16_zpse2b9bef9.gif", 14));
        mIconList.add(new IconInfo(981, "hat/ic_hat24_zps74e63bca.png", 14));
        mIconList.add(new IconInfo(982, "hat/ic_hat23_zps3377b74b.gif", 14));
        mIconList.add(new IconInfo(983, "hat/ic_hat21_zps7a8357ac.gif", 14));
        mIconList.add(new IconInfo(984, "hat/ic_hat20_zpsf35d1b89.gif", 14));
        mIconList.add(new IconInfo(985, "hat/ic_hat14_zps460c2570.gif", 14));
        mIconList.add(new IconInfo(986, "hat/ic_hat15_zps4cbcdbc0.gif", 14));
        mIconList.add(new IconInfo(987, "hat/ic_hat19_zpscd7987d1.gif", 14));
        mIconList.add(new IconInfo(988, "hat/ic_hat13_zpsc4034ea0.gif", 14));
        mIconList.add(new IconInfo(989, "hat/ic_hat11_zps0aece90c.gif", 14));
        mIconList.add(new IconInfo(990, "hat/ic_hat12_zpsf0a4696a.gif", 14));
        mIconList.add(new IconInfo(991, "hat/ic_hat18_zps8e47b0c4.gif", 14));
        mIconList.add(new IconInfo(992, "hat/ic_hat10_zps2baf52aa.gif", 14));
        mIconList.add(new IconInfo(993, "hat/ic_hat6_zps1d34e1cc.png", 14));
        mIconList.add(new IconInfo(994, "hat/ic_hat8_zpsd028baf4.png", 14));
        mIconList.add(new IconInfo(995, "hat/ic_hat2_zps29b04992.png", 14));
        mIconList.add(new IconInfo(996, "hat/ic_hat5_zps7bddfdf3.png", 14));
        mIconList.add(new IconInfo(997, "hat/ic_hat7_zpsec2215cf.png", 14));
        mIconList.add(new IconInfo(998, "hat/ic_hat3_zps6947b5fa.png", 14));
        mIconList.add(new IconInfo(999, "hat/ic_hat1_zps9b9da59d.png", 14));
        mIconList.add(new IconInfo(1000, "hat/ic_hat4_zps5814e708.png", 14));
        //mouth
        mIconList.add(new IconInfo(1001, "mouth/ic_mou16_zpsbf11453e.png", 15));
        // Mouth section, from id 1001 one line up: type 15, 19 ".png" entries with ids 1001 to
        // 1019. They are named ic_mouN with every N from 1 to 19, in shuffled order.
        mIconList.add(new IconInfo(1002, "mouth/ic_mou15_zpsdec243b0.png", 15));
        mIconList.add(new IconInfo(1003, "mouth/ic_mou17_zps1dfbf1b0.png", 15));
        mIconList.add(new IconInfo(1004, "mouth/ic_mou18_zps61a96ea0.png", 15));
        mIconList.add(new IconInfo(1005, "mouth/ic_mou19_zps8e42a550.png", 15));
        mIconList.add(new IconInfo(1006, "mouth/ic_mou14_zps4a24396c.png", 15));
        mIconList.add(new IconInfo(1007, "mouth/ic_mou13_zps242b7745.png", 15));
        mIconList.add(new IconInfo(1008, "mouth/ic_mou12_zpsdbc86955.png", 15));
        mIconList.add(new IconInfo(1009, "mouth/ic_mou1_zpse947e493.png", 15));
        mIconList.add(new IconInfo(1010, "mouth/ic_mou11_zps9eb926d3.png", 15));
        mIconList.add(new IconInfo(1011, "mouth/ic_mou3_zps02837e09.png", 15));
        mIconList.add(new IconInfo(1012, "mouth/ic_mou10_zps89aba1e4.png", 15));
        mIconList.add(new IconInfo(1013, "mouth/ic_mou9_zpsa9227231.png", 15));
        mIconList.add(new IconInfo(1014, "mouth/ic_mou7_zps5468153a.png", 15));
        mIconList.add(new IconInfo(1015, "mouth/ic_mou8_zpsabb40e4a.png", 15));
        mIconList.add(new IconInfo(1016, "mouth/ic_mou4_zpse0cff224.png", 15));
        mIconList.add(new IconInfo(1017, "mouth/ic_mou6_zps3e523272.png", 15));
        mIconList.add(new IconInfo(1018, "mouth/ic_mou5_zps8741f93a.png", 15));
        mIconList.add(new IconInfo(1019, "mouth/ic_mou2_zpsd3f6d9cf.png", 15));
        //nose
        mIconList.add(new IconInfo(1020, "nose/ic_b10_zps5a213d1b.png", 16));
        // Nose section, from id 1020 one line up: type 16, ten ".png" entries with ids 1020 to
        // 1029. They are named ic_bN with N from 1 to 10, largely falling.
        mIconList.add(new IconInfo(1021, "nose/ic_b4_zps83fc2a8d.png", 16));
        mIconList.add(new IconInfo(1022, "nose/ic_b9_zps29edbfd3.png", 16));
        mIconList.add(new IconInfo(1023, "nose/ic_b5_zps6fc734d2.png", 16));
        mIconList.add(new IconInfo(1024, "nose/ic_b8_zps2301a0b1.png", 16));
        mIconList.add(new IconInfo(1025, "nose/ic_b7_zpsf3343fae.png", 16));
        mIconList.add(new IconInfo(1026, "nose/ic_b6_zpsb320035c.png", 16));
        mIconList.add(new IconInfo(1027, "nose/ic_b3_zpsa64f4308.png", 16));
        mIconList.add(new IconInfo(1028, "nose/ic_b2_zps5af98163.png", 16));
        mIconList.add(new IconInfo(1029, "nose/ic_b1_zpse0160e51.png", 16));
        //other
        mIconList.add(new IconInfo(1030, "other/ic_oth16_zpsdd13fb8f.png", 17));
        // Other section, from id 1030 one line up: type 17, 16 ".png" entries with ids 1030 to
        // 1045. They are named ic_othN with N from 1 to 16. Type 17 is the highest type number the
        // catalogue uses.
        mIconList.add(new IconInfo(1031, "other/ic_oth15_zps19b175bc.png", 17));
        mIconList.add(new IconInfo(1032, "other/ic_oth12_zps26c191e5.png", 17));
        mIconList.add(new IconInfo(1033, "other/ic_oth13_zps0ed4994e.png", 17));
        mIconList.add(new IconInfo(1034, "other/ic_oth10_zpsc01ff44d.png", 17));
        mIconList.add(new IconInfo(1035, "other/ic_oth14_zps534de332.png", 17));
        mIconList.add(new IconInfo(1036, "other/ic_oth11_zps327ec4e4.png", 17));
        mIconList.add(new IconInfo(1037, "other/ic_oth9_zps62a63d1f.png", 17));
        mIconList.add(new IconInfo(1038, "other/ic_oth7_zpsc4329090.png", 17));
        mIconList.add(new IconInfo(1039, "other/ic_oth8_zpse0565314.png", 17));
        mIconList.add(new IconInfo(1040, "other/ic_oth2_zpsce493c32.png", 17));
        mIconList.add(new IconInfo(1041, "other/ic_oth6_zps608404f0.png", 17));
        mIconList.add(new IconInfo(1042, "other/ic_oth1_zps262c50fa.png", 17));
        mIconList.add(new IconInfo(1043, "other/ic_oth4_zps9dd5c394.png", 17));
        mIconList.add(new IconInfo(1044, "other/ic_oth3_zps6c8976e8.png", 17));
        // Last catalogue entry, id 1045. After this line mIconList holds 1046 entries across types
        // 1 to 17. Any other type number yields an empty list from getIconFromServer.
        mIconList.add(new IconInfo(1045, "other/ic_oth5_zpsfaab0dba.png", 17));
    }

    /**
     * Returns every catalogue entry whose type equals the given type, in catalogue order. An unknown
     * type gives an empty list, never null. The list is new on each call, but its elements are the
     * same IconInfo objects held in mIconList.
     */
    public LinkedList<IconInfo> getIconFromServer(int type) {
        // Result holder filled in the order mIconList is iterated. Its size equals the section
        // size for a known type, e.g. 30 for type 1 and 237 for type 6.
        LinkedList<IconInfo> ret = new LinkedList<IconInfo>();

        // A full scan over all 1046 entries on every call, because the catalogue keeps no index by
        // type. Even a small block such as type 7 walks every entry and keeps ids 448 to 457, ten
        // objects.
        for (IconInfo ic : mIconList) {
            // Plain int equality. Type 0, which loadStoreIcon gives to the entries it rebuilds,
            // matches no catalogue entry, and neither does any value below 1 or above 17.
            if (ic.getType() == type) {
                ret.add(ic);
            }
        }
        // Returned even when empty. This sets it apart from loadStoreIcon and
        // loadMoreIconFromServer, which both return null when nothing is stored or the request
        // fails.
        return ret;
    }

    /**
     * Asks the remote script for more icons of the type, sending lastIconId as "id". Both
     * values go as strings, e.g. type 8 and last id 614 send "8" and "614". Any exception,
     * including network or parse failure, is printed and turned into null. Callers must treat null
     * as "failed", separately from an empty result.
     */
    public LinkedList<IconInfo> loadMoreIconFromServer(int type, int lastIconId) {
        // One try covers building the map, building the request object and the call. Because the
        // catch is for Exception, unchecked exceptions from GetImagesJSON end in the same null
        // result as checked ones.
        try {
            // The map is typed for Object but holds only Strings. Whatever GetImagesJSON does with
            // the values receives text, not Integer objects.
            HashMap<String, Object> hm = new HashMap<String, Object>();
            // Key "type" carries the type number unchecked. Values outside 1 to 17 are sent just
            // as they are passed in.
            hm.put("type", String.valueOf(type));
            // Key "id" carries lastIconId. Nothing checks that it belongs to the given type, so
            // the script receives exactly what the caller passes, including 0 or a negative
            // number.
            hm.put("id", String.valueOf(lastIconId));
            // A new GetImagesJSON is built from the map on each call, so no state carries between
            // requests. The result of getImages on the fixed script address is returned unchanged.
            // This method neither filters it by type nor compares it against mIconList.
            return new GetImagesJSON(hm).getImages("http://server.example/sphoto/" + "load_more_icons.php");
        } catch (Exception e) {
            // The failure is only printed here, and execution falls through to the null return
            // below.
            e.printStackTrace();
        }
        // Reached only after an exception. Every successful path returns from inside the try.
        return null;
    }

    /**
     * Writes one type's list as a single string, replacing any earlier value under the same key.
     * The type argument only builds the key; each IconInfo's own type is not written. Example:
     * entries (5, "a.png") and (7, "b.png") saved with type 3 become "5,a.png;7,b.png" under the
     * pair "array3" and "sct_array". A null or empty list writes nothing and leaves an earlier
     * value in place; removeStoreIcon clears it.
     */
    public void saveIconStore(LinkedList<IconInfo> array, int type) {
        // stored as "id,url" entries separated by ';'
        StringBuilder sb = null;
        // A null list skips all work, so no value is written or changed.
        if (array != null) {
            for (IconInfo iconInfo : array) {
                // sb starts null and is created from the first element, so the string never begins
                // with ";". The length test is false from then on, because a created builder
                // always holds at least the ",".
                if (sb == null || sb.length() == 0) {
                    // The first entry is written as id, comma, url, with no separator in front.
                    sb = new StringBuilder(iconInfo.getId() + "," + iconInfo.getUrl());
                } else {
                    // Each later entry is prefixed with ";", so n entries give n - 1 separators.
                    // loadStoreIcon splits on these same characters, so the round trip relies on
                    // urls that contain neither ";" nor ",". All the catalogue's paths meet that
                    // rule.
                    sb.append(";");
                    sb.append(iconInfo.getId());
                    sb.append(",");
                    sb.append(iconInfo.getUrl());
                }
            }
            // sb is still null when the list was empty. That case is skipped, so no empty string
            // is ever written.
            if (sb != null) {
                // The pair "array" + type and "sct_array" is the same one loadStoreIcon and
                // removeStoreIcon use. Changing either string in only one of these methods would
                // separate the saved data from its readers.
                JSONSharedPreferences.saveValue(mActivity, "array" + type, "sct_array", sb.toString());
            }
        }
    }

    /**
     * Deletes what saveIconStore wrote for one type, using the same "array" + type and "sct_array"
     * pair. Afterwards loadStoreIcon(type) finds nothing and returns null, while values stored for
     * other types stay as they were.
     */
    public void removeStoreIcon(int type) {
        JSONSharedPreferences.remove(mActivity, "array" + type, "sct_array");
    }

    /**
     * Rebuilds the list saved for one type, in saved order. It returns null when nothing is
     * stored, when the stored value is empty, or when JSONSharedPreferences throws JSONException.
     * Example: a stored "5,a.png;7,b.png" yields IconInfo(5, "a.png", 0) and IconInfo(7, "b.png",
     * 0), two new objects distinct from any in mIconList.
     */
    public LinkedList<IconInfo> loadStoreIcon(int type) {
        try {
            // Reads the value under the same pair saveIconStore writes. JSONException is the only
            // checked exception handled in this method.
            String storedValue = JSONSharedPreferences.loadValue(mActivity, "array" + type, "sct_array");
            // Null and empty both mean nothing has been saved, and both fall through to the null
            // return at the end.
            if (storedValue != null && storedValue.length() > 0) {
                LinkedList<IconInfo> ll = new LinkedList<IconInfo>();
                // Splits entries on ";", the separator saveIconStore places between them. A value
                // saved from n entries yields n parts.
                String[] arr = storedValue.split(";");
                if (arr.length > 0) {
                    for (String icon : arr) {
                        // Each entry is split on ",". The id must come first and parse as an int,
                        // and a url must follow. Otherwise Integer.parseInt or the a[1] read
                        // throws an unchecked exception, which the catch below does not handle, so
                        // it reaches the caller.
                        String[] a = icon.split(",");
                        if (a.length > 0) {
                            // The type is set to 0, not to the type argument, so the rebuilt
                            // entries carry no record of the type they were saved under. Callers
                            // that need it must keep the type themselves. Element order matches
                            // the saved string.
                            ll.add(new IconInfo(Integer.parseInt(a[0]), a[1], 0));
                        }
                    }
                }
                // Non-null whenever a non-empty value was stored, and it holds one element per
                // ";"-separated part.
                return ll;
            }

        } catch (JSONException e) {
            // A read failure is only printed. The method then returns null as if nothing were
            // stored, so callers cannot tell a failed read from an absent value.
            e.printStackTrace();
        }

        // Shared end for the nothing-stored case and the JSONException case. Callers must check
        // for null before iterating.
        return null;
    }
}
