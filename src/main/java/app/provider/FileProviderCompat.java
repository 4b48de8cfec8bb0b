package app.provider;

import androidx.core.content.FileProvider;

// Declared in the manifest; getUriForFile is inherited from FileProvider
public class FileProviderCompat extends FileProvider {
}
