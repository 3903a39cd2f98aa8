// Replacement for RxHttp's FormParam (RxHttp is not served): a form body, multipart when it carries files, else form-encoded.
package rxhttp.wrapper.param;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rxhttp.wrapper.entity.KeyValuePair;
import rxhttp.wrapper.entity.UpFile;

public class FormParam<P> extends Param<P> {
    private final List<KeyValuePair> bodyParam = new ArrayList<>();
    private final List<UpFile> files = new ArrayList<>();

    public FormParam(String url, Method method) {
        super(url, method);
    }

    public List<KeyValuePair> getBodyParam() {
        return bodyParam;
    }

    @Override
    @SuppressWarnings("unchecked")
    public P add(String key, Object value) {
        bodyParam.add(new KeyValuePair(key, value));
        return (P) this;
    }

    @SuppressWarnings("unchecked")
    public P removeAllBody(String key) {
        Iterator<KeyValuePair> iterator = bodyParam.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getKey().equals(key)) {
                iterator.remove();
            }
        }
        return (P) this;
    }

    public P addFile(String key, String path) {
        return addFiles(List.of(new UpFile(key, new File(path))));
    }

    @SuppressWarnings("unchecked")
    public P addFiles(List<UpFile> upFiles) {
        files.addAll(upFiles);
        return (P) this;
    }

    @Override
    public RequestBody getRequestBody() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (KeyValuePair pair : bodyParam) {
                form.add(pair.getKey(), String.valueOf(pair.getValue()));
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (KeyValuePair pair : bodyParam) {
            multipart.addFormDataPart(pair.getKey(), String.valueOf(pair.getValue()));
        }
        for (UpFile upFile : files) {
            File file = upFile.getFile();
            multipart.addFormDataPart(upFile.getKey(), file.getName(),
                    RequestBody.create(file, MediaType.parse("application/octet-stream")));
        }
        return multipart.build();
    }
}
