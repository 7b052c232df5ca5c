package app.ads2;

import android.content.Context;

import app.model.AdLimits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class RandomUtil {
    private static class WeightComparator implements Comparator<AdLimits> {

        @Override
        public int compare(AdLimits lhs, AdLimits rhs) {
            return (lhs.getWeight() - rhs.getWeight());
        }
    }

    private static class RateComparator implements Comparator<AdLimits> {

        @Override
        public int compare(AdLimits lhs, AdLimits rhs) {
            return Float.compare(lhs.getRatio(), rhs.getRatio());
        }
    }

    // Weighted random pick among the three ad types; once enough have been shown,
    // picks the type with the lowest shown/weight ratio instead.
    public static int pickAdType(Context ctx) {
        AdPrefs prefs = AdPrefs.getInstance(ctx);
        int[] amongTypes = new int[3];

        for (int i = 0; i < amongTypes.length; i++) {
            amongTypes[i] = prefs.getOutAmongType(i) > 0 ? prefs.getOutAmongType(i) : 0;
        }

        boolean fbEnable = prefs.getFbShow() == 1 && prefs.getInstore() == 1;
        boolean ggEnable = prefs.getGgShow() == 1 && prefs.getInstore() == 1;
        String fbId = prefs.getFbIdFull();
        String ggId = prefs.getGgIdFull();
        if (ggId == null || ggId.equals("")) {
            ggEnable = false;
        }

        if (fbId == null || fbId.equals("") || !AppUtils.isAppInstalled("com.facebook.katana", ctx)) {
            fbEnable = false;
        }

        amongTypes[1] = ggEnable ? amongTypes[1] : 0;
        amongTypes[0] = fbEnable ? amongTypes[0] : 0;

        int[] countTypes = new int[3];
        for (int i = 0; i < countTypes.length; i++) {
            countTypes[i] = prefs.getCountOutType(i) > 0 ? prefs.getCountOutType(i) : 0;
        }

        int countsTypeSum = countTypes[0] + countTypes[1] + countTypes[2];

        if (countsTypeSum >= 40) {
            for (int i = 0; i < countTypes.length; i++) {
                countTypes[i] = 0;
                prefs.setCountOutType(i, 0);
            }
            countsTypeSum = 0;
        }

        int pickedType = -1;
        int amongSum = amongTypes[0] + amongTypes[1] + amongTypes[2];
        if (amongSum > 0) {
            if (countsTypeSum < 10) {
                Random generator = new Random();
                int rand = generator.nextInt(amongSum) + 1;

                int[] amongSumBits = new int[amongTypes.length];
                for (int j = 0; j < amongSumBits.length; j++) {
                    for (int k = 0; k <= j; k++) {
                        amongSumBits[j] += amongTypes[k];
                    }
                }

                if (rand > amongSumBits[0]) {
                    for (int i = 0; i < amongSumBits.length; i++) {
                        if (i > 0) {
                            if (rand > amongSumBits[i - 1] && rand <= amongSumBits[i]) {
                                pickedType = i;
                                break;
                            }
                        }
                    }
                } else {
                    pickedType = 0;
                }

            } else {
                float[] rates = new float[countTypes.length];
                for (int i = 0; i < rates.length; i++) {
                    if (amongTypes[i] > 0) {
                        rates[i] = ((float) countTypes[i]) / amongTypes[i];
                    } else {
                        rates[i] = 10000f;
                    }

                }

                float minRate = 10000f;
                for (int i = 0; i < rates.length; i++) {
                    minRate = Math.min(minRate, rates[i]);
                }

                if (minRate < 10000) {
                    for (int i = 0; i < rates.length; i++) {
                        if (rates[i] == minRate) {
                            pickedType = i;
                            break;
                        }
                    }
                }
            }
        }
        if (pickedType > -1 && pickedType <= 2) {
            prefs.setCountOutType(pickedType, countTypes[pickedType] + 1);
        }

        return pickedType;
    }

    // Builds the order in which in-app ad types are tried, the first one picked by weight.
    public static List<Integer> pickOrder(Context context) {
        AdPrefs prefs = AdPrefs.getInstance(context);

        List<Integer> ids = new ArrayList<>();
        if (prefs.getInAppEnable() == 1) {
            List<AdLimits> limits = new ArrayList<>();

            for (int i = 0; i < 5; i++) {
                AdLimits limit = new AdLimits();
                limit.setType(i);

                limit.setWeight(prefs.getInAmongType(i) >= 0 ? prefs.getInAmongType(i) : 0);
                limit.setShownCount(prefs.getCountInType(i) >= 0 ? prefs.getCountInType(i) : 0);

                if (limit.getWeight() > 0) {
                    limits.add(limit);
                }
            }

            Collections.sort(limits, new WeightComparator());

            int intervalSum = 0;
            int countSum = 0;
            for (int i = 0; i < limits.size(); i++) {
                intervalSum += limits.get(i).getWeight();
                countSum += limits.get(i).getShownCount();
            }

            if (countSum >= 20) {
                for (int i = 0; i < limits.size(); i++) {
                    limits.get(i).setShownCount(0);
                    prefs.setCountInType(limits.get(i).getType(), 0);
                }

                countSum = 0;
            }

            if (intervalSum > 0) {
                if (countSum < 6) {
                    Random generator = new Random();
                    int rand = generator.nextInt(intervalSum) + 1;

                    int[] intervalSumBits = new int[limits.size()];

                    for (int j = 0; j < intervalSumBits.length; j++) {
                        for (int k = 0; k <= j; k++) {
                            intervalSumBits[j] += limits.get(k).getWeight();
                        }
                    }

                    int pickedId = -1;
                    if (rand > intervalSumBits[0]) {
                        for (int i = 0; i < intervalSumBits.length; i++) {
                            if (i > 0) {
                                if (rand > intervalSumBits[i - 1] && rand <= intervalSumBits[i]) {
                                    pickedId = limits.get(i).getType();
                                    break;
                                }
                            }
                        }
                    } else {
                        pickedId = limits.get(0).getType();
                    }

                    if (pickedId >= 0) {
                        ids.add(pickedId);

                        for (int i = limits.size() - 1; i >= 0; i--) {
                            if (limits.get(i).getType() != pickedId && limits.get(i).getWeight() > 0) {
                                ids.add(limits.get(i).getType());
                            }
                        }
                    } else {
                        for (int i = limits.size() - 1; i >= 0; i--) {
                            if (limits.get(i).getWeight() > 0) {
                                ids.add(limits.get(i).getType());
                            }
                        }
                    }

                } else {
                    for (int i = 0; i < limits.size(); i++) {
                        if (limits.get(i).getWeight() > 0) {
                            limits.get(i).setRatio(((float) limits.get(i).getShownCount()) / limits.get(i).getWeight());
                        } else {
                            limits.get(i).setRatio(10000f);
                        }
                    }

                    Collections.sort(limits, new RateComparator());
                    for (int i = 0; i < limits.size(); i++) {
                        if (limits.get(i).getWeight() > 0) {
                            ids.add(limits.get(i).getType());
                        }
                    }
                }
            } else {
                if (prefs.getOwnerInterstitialEnable() == 1) {
                    ids.add(4);
                }
            }
        }

        return ids;
    }

    public static int randomInRange(int min, int max){
        Random generator = new Random();

        return min + generator.nextInt(max - min + 1);
    }
}
