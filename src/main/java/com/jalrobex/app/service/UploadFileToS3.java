/*
 * Stores a beneficiary's uploaded file in S3 under a key that holds the charity's code, and
 * describes the stored object as an attachment.
 */
package com.jalrobex.app.service;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3ClientBuilder;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.jalrobex.app.dto.BenefAttachmentDTO;

import java.io.InputStream;
import java.sql.Timestamp;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class UploadFileToS3 {

    private final AmazonS3 s3;
    private final String bucket;

    public UploadFileToS3(@Value("${s3.endpoint}") String endpoint, @Value("${s3.region}") String region,
                          @Value("${s3.bucket}") String bucket, @Value("${s3.access-key}") String accessKey,
                          @Value("${s3.secret-key}") String secretKey) {
        // Built once and reused for every upload. Path-style access puts the bucket in the URL
        // path instead of the host name, which suits a custom endpoint such as the S3Mock that
        // AttachmentS3Test uses.
        this.s3 = AmazonS3ClientBuilder.standard()
                .withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(endpoint, region))
                .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(accessKey, secretKey)))
                .withPathStyleAccessEnabled(true)
                .build();
        this.bucket = bucket;
    }

    /**
     * The returned attachment has no URL when the upload failed.
     */
    public BenefAttachmentDTO uploadToBenef(MultipartFile file, Integer charityCode) {
        BenefAttachmentDTO attachment = new BenefAttachmentDTO();
        // getFilename keeps only the part after the last slash, so a client path does not reach
        // the key; a part with no name gives null, and the key then holds the text "null".
        String name = StringUtils.getFilename(file.getOriginalFilename());
        attachment.setName(name);
        // Extension without the dot: "photo.png" gives "png", and a name with no dot gives null.
        attachment.setExtension(StringUtils.getFilenameExtension(name));
        // Taken before the upload, so the date is set even when the upload fails.
        attachment.setDateAdded(new Timestamp(System.currentTimeMillis()));
        // The random UUID keeps two uploads of the same name apart. For example, charity 302
        // uploading deed.pdf gets a key of the form 302/benef/<uuid>-deed.pdf, which is the /302/
        // that AttachmentS3Test looks for.
        String key = charityCode + "/benef/" + UUID.randomUUID() + "-" + name;
        ObjectMetadata metadata = new ObjectMetadata();
        // With the length declared, the client can stream the input instead of buffering it to
        // count the bytes.
        metadata.setContentLength(file.getSize());
        metadata.setContentType(file.getContentType());
        try (InputStream in = file.getInputStream()) {
            s3.putObject(bucket, key, in, metadata);
            // Set only after putObject returns, so a URL on the result means the object was
            // stored.
            attachment.setUrl(s3.getUrl(bucket, key).toString());
        } catch (Exception e) {
            // Any failure, including one while reading the file, is printed and swallowed, so the
            // caller has to check the URL.
            e.printStackTrace();
        }
        return attachment;
    }
}
