package com.bridavik.sbfitness.ApiModel;

/**
 * Gson answer of Api/get_exercises_videos; no caller reads it.
 */
public class DownloadAllVidModel {
}
