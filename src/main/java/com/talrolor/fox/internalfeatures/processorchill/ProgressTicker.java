/*
 * Applies one step of the cooling animation on the UI thread. It copies the owner's progressCount
 * into the progress bar and percent label, and at every nonzero multiple of 10 it advances the
 * owner's logoState cycle. Tracing from 0: at 10 the processor icon shows; at 20, 30 and 40 a
 * random installed app's icon; at 50 the state resets with no image change; and 60 starts the
 * cycle again.
 */
package com.talrolor.fox.internalfeatures.processorchill;

import android.content.pm.ApplicationInfo;

import com.talrolor.fox.R;

import java.util.Random;

class ProgressTicker implements Runnable{
    final ProcessorChillProgressCyFoxActivity owner;
    ProgressTicker (ProcessorChillProgressCyFoxActivity owner){
        this.owner = owner;

    }
    @Override
    public void run() {
        owner.scanProgress.setProgress(owner.progressCount);
        owner.tvProgress.setText(owner.progressCount + "%");

        if (owner.progressCount % 10 == 0 && owner.progressCount != 0) {
            if (owner.logoState == 0) {
                owner.ivWelcomeLogo.setImageResource(R.drawable.ic_processor_cooler);
                owner.logoState++;
            } else {
                if (owner.logoState > 3) {
                    owner.logoState = 0;
                    return;
                }
                // Picks an index from 0 to size minus 1. An empty installedApps makes nextInt
                // throw IllegalArgumentException.
                int index = new Random().nextInt((owner.installedApps.size() - 1 - 0) + 1) + 0;
                ApplicationInfo appInfo = owner.installedApps.get(index);
                owner.ivWelcomeLogo.setImageDrawable(appInfo.loadIcon(owner.getPackageManager()));
                owner.logoState++;
            }
        }

    }
}
